/*
 * Holds one row as ExperienceRepository.query builds it. Being Serializable, it can travel whole
 * in an Intent extra or a Bundle. Only favorite can change after construction, and setFavorite
 * changes this object alone, not the stored row.
 */
package com.garbetor.android.pf.model;

import java.io.Serializable;

/**
 * An article. A page shows fileName from the assets when it has one, else title and content.
 */
public class Experience implements Serializable {

	private static final long serialVersionUID = 1L;

	long id;
	String title;
	String content;
	String fileName;
	/**
	 * Milliseconds since the epoch, as MarkReadTask stores them; 0, the column default, means
	 * never read.
	 */
	long lastReadTime;
	boolean favorite;

	public Experience(long id, String title, String content, String fileName,
			long lastReadTime, boolean favorite) {
		this.id = id;
		this.title = title;
		this.content = content;
		this.fileName = fileName;
		this.lastReadTime = lastReadTime;
		this.favorite = favorite;
	}

	public long getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getFileName() {
		return fileName;
	}

	public long getLastReadTime() {
		return lastReadTime;
	}

	public boolean isFavorite() {
		return favorite;
	}

	public void setFavorite(boolean favorite) {
		this.favorite = favorite;
	}
}
