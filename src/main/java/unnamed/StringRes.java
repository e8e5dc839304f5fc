package unnamed;

import com.qualezo.applock.stronglock.R;

/**
 * Names of the lock screen's and theme store's strings.
 */
public final class StringRes {
    private StringRes() {
    }

    public static final int abstractsTitle = R.string.abstractsTitle;
    public static final int defaultSubjectName = R.string.defaultSubjectName;
    public static final int entertainmentTitle = R.string.entertainmentTitle;
    public static final int fingerAuthError = R.string.fingerAuthError;
    public static final int fingerAuthFailed = R.string.fingerAuthFailed;
    public static final int fingerBackDiy = R.string.fingerBackDiy;
    public static final int fingerBackPasscode = R.string.fingerBackPasscode;
    public static final int fingerBackPattern = R.string.fingerBackPattern;
    public static final int fingerStatusDiy = R.string.fingerStatusDiy;
    public static final int fingerStatusPasscode = R.string.fingerStatusPasscode;
    public static final int fingerStatusPattern = R.string.fingerStatusPattern;
    public static final int fingerTooManyAttempts = R.string.fingerTooManyAttempts;
    public static final int forgotPassword = R.string.forgotPassword;
    public static final int holidaysTitle = R.string.holidaysTitle;
    public static final int natureTitle = R.string.natureTitle;
    public static final int socialLifeTitle = R.string.socialLifeTitle;
}
