/*
 * Base callback with empty show, hide and reset hooks, so subclasses override only the ones they
 * need.
 */
package unnamed;

public class AdsVisibilityCallback<T> {

    public void onShow(T adsWrapper, String... message) {

    }

    public void onHide() {

    }

    public void onReset() {

    }
}
