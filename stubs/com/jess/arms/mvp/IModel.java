// Stand-in for the MVPArms framework's IModel (not served).
package com.jess.arms.mvp;

public interface IModel {
    void onDestroy();
}
