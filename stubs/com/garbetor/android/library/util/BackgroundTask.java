// Stand-in for the maker's library class, which is not served: an AsyncTask, whose
// THREAD_POOL_EXECUTOR and executeOnExecutor the load tasks use.
package com.garbetor.android.library.util;

import android.os.AsyncTask;

public abstract class BackgroundTask<Params, Progress, Result> extends
		AsyncTask<Params, Progress, Result> {
}
