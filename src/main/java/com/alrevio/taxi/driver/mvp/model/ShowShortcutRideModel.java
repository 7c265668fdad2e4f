/*
 * Changes the state of a shortcut ride by passing the token, ride id and
 * PutShortcutRideItemRequestEntity to CommonService. This is the same service call as the matching
 * overload in ShowRideModel. It returns a Response<Void>, so the caller reads the result from the
 * HTTP status alone.
 */
package com.alrevio.taxi.driver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.alrevio.taxi.driver.mvp.contract.ShowShortcutRideContract;
import com.alrevio.taxi.driver.mvp.model.api.service.CommonService;
import com.alrevio.taxi.driver.mvp.model.entity.RequestEntity;

import io.reactivex.Observable;

import javax.inject.Inject;

import retrofit2.Response;

@ActivityScope
public class ShowShortcutRideModel extends BaseModel implements ShowShortcutRideContract.Model {
    /**
     * Set after construction by field injection and nulled in onDestroy, so it is only usable
     * between those two points.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ShowShortcutRideModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulled after super.onDestroy() so the finished scope releases these references.
        mGson = null;
        mApplication = null;
    }

    @Override
    public Observable<Response<Void>> changeRideState(String authToken, long id, RequestEntity.PutShortcutRideItemRequestEntity putShortcutRideItemRequestEntity) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).changeRideState(authToken, id, putShortcutRideItemRequestEntity);
    }
}
