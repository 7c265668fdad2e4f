// Stand-in for the MVPArms framework's IPresenter (not served).
package com.jess.arms.mvp;

public interface IPresenter {
    void onStart();

    void onDestroy();
}
