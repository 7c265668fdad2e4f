/*
 * Ties a fragment's presenter and bound views to its lifecycle: onCreate builds the Dagger
 * component that fills mPresenter, onCreateView binds whatever view initView returns,
 * onActivityCreated runs initData with views and presenter in place, onDestroyView releases the
 * bindings, and onDestroy ends the presenter.
 */
package com.alrevio.taxi.driver.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.ArmsUtils;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the home fragments: injects the presenter through the fragment's Dagger component when
 * it is created, binds the views of the layout that initView inflates, then runs initData once
 * the activity is there. setData takes messages from the hosting activity.
 */
public abstract class BaseFragment<P extends IPresenter> extends Fragment {
    @Inject
    @Nullable
    protected P mPresenter;
    private Unbinder mUnbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireActivity throws IllegalStateException if the fragment is not attached; in
        // onCreate it is, and the component must be set up here so mPresenter exists before
        // initData runs.
        setupFragmentComponent(ArmsUtils.obtainAppComponentFromContext(requireActivity()));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = initView(inflater, container, savedInstanceState);
        // A null view means a fragment without a layout: nothing is bound and mUnbinder stays
        // null.
        if (view != null) {
            mUnbinder = ButterKnife.bind(this, view);
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData(savedInstanceState);
    }

    public abstract void setupFragmentComponent(@NonNull AppComponent appComponent);

    public abstract View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    public abstract void initData(@Nullable Bundle savedInstanceState);

    public abstract void setData(@Nullable Object data);

    @Override
    public void onDestroyView() {
        // Only the bindings are released here; the presenter outlives the view, which can be
        // created again while the fragment lives, and is ended in onDestroy.
        super.onDestroyView();
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        mUnbinder = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        this.mPresenter = null;
    }
}
