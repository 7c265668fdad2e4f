package com.alrevio.taxi.driver.base;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alrevio.taxi.driver.app.utils.LoadAlterDialog;
import com.alrevio.taxi.driver.app.utils.MMKVUtil;
import com.alrevio.taxi.driver.app.utils.PopRideHelper;
import com.alrevio.taxi.driver.mvp.model.entity.Call;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every screen: injects the presenter through the screen's Dagger component, sets the
 * layout that initView returns and binds its views, then runs initData. Order offers pushed to
 * whichever screen is current are shown by PopRideHelper.
 */
public abstract class BaseActivity<P extends IPresenter> extends AppCompatActivity implements BaseIView {
    @Inject
    @Nullable
    protected P mPresenter;
    public LoadAlterDialog mDialog;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActivityComponent(ArmsUtils.obtainAppComponentFromContext(this));
        int layoutResID = initView(savedInstanceState);
        if (layoutResID != 0) {
            setContentView(layoutResID);
            mUnbinder = ButterKnife.bind(this);
        }
        mDialog = new LoadAlterDialog(this);
        initData(savedInstanceState);
    }

    public abstract void setupActivityComponent(@NonNull AppComponent appComponent);

    public abstract int initView(@Nullable Bundle savedInstanceState);

    public abstract void initData(@Nullable Bundle savedInstanceState);

    /**
     * Whether the screen hosts fragments; MainActivity overrides it. The framework stand-in
     * registers the fragment lifecycle callbacks for every screen and does not read it.
     */
    public boolean useFragment() {
        return true;
    }

    /**
     * The driver role stored by the order-acceptance settings: 1 is the designated (sub) driver.
     */
    public boolean isSub() {
        return MMKVUtil.getInstance("acceptOption").getInt("acceptOptionRole") == 1;
    }

    public IView getIView() {
        return this;
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(this, message);
    }

    /** Closes the screen; screens that close differently override it. */
    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void addCall(Call call) {
        PopRideHelper.addCall(this, call);
    }

    @Override
    public void lostCall(String callId) {
        PopRideHelper.lostCall(callId);
    }

    @Override
    public void grabCall(String callId) {
        PopRideHelper.grabCall(callId);
    }

    @Override
    public void cancelCall(String callId) {
        PopRideHelper.cancelCall(callId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        mUnbinder = null;
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        this.mPresenter = null;
    }
}
