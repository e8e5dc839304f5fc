package unnamed;

import android.os.AsyncTask;

import com.qualezo.applock.stronglock.view.unlock.BootActivity;

/**
 * Creates the database if the database doesn't exist
 */
@SuppressWarnings("rawtypes")
public final class DbCreateTask extends AsyncTask {
	private BootActivity activity;

	public DbCreateTask(BootActivity bootActivity) {
		activity = bootActivity;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return createDatabase();
	}

	private Void createDatabase() {
		// Errors are logged, not rethrown, so the task always finishes with a null result.
		try {
// Try to create the database if it hasn't been created yet
			AppDbHelper.getInstance(activity).createDbIfNotExist();
		} catch (Exception e) {
			Logger.error("createDbIfNotExist ecetion: "
					+ e.getMessage(), e);
		}
		return null;
	}
}
