/*
 * Holds no network calls. It only keeps injected Gson and Application references for the web
 * screen's contract and releases them on destroy.
 */
package com.alrevio.taxi.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.alrevio.taxi.driver.base.BaseModel;
import com.alrevio.taxi.driver.mvp.contract.SimpleWebContract;

import javax.inject.Inject;

@ActivityScope
public class SimpleWebModel extends BaseModel implements SimpleWebContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SimpleWebModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base cleanup; these fields read null from then on.
        mGson = null;
        mApplication = null;
    }
}
