/*
 * When run, tells the splash presenter's view that its checks passed; the presenter must still
 * have a view attached at that time.
 */
package unnamed;

public final class SplashStartRunnable implements Runnable {
    private SplashPresenter pSplashPresenter;

    public SplashStartRunnable(SplashPresenter splashPresenter) {
        pSplashPresenter = splashPresenter;
    }

    @Override
    public final void run() {
        pSplashPresenter.view.onCheckPassed();
    }
}
