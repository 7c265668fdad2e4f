/*
 * Binds ShowRecommendCodeModel as the recommend-code Contract.Model, so injecting the interface
 * yields that concrete model.
 */
package com.alrevio.taxi.driver.di.module;

import com.alrevio.taxi.driver.mvp.contract.ShowRecommendCodeContract;
import com.alrevio.taxi.driver.mvp.model.ShowRecommendCodeModel;

import dagger.Binds;

@dagger.Module
public abstract class ShowRecommendCodeModule {

    @Binds
    abstract ShowRecommendCodeContract.Model bindShowRecommendCodeModel(ShowRecommendCodeModel model);
}
