package com.alrevio.taxi.driver.base;

import com.jess.arms.integration.IRepositoryManager;

/**
 * The app's own model base: the framework model, which keeps the repository manager that the
 * models obtain CommonService from.
 */
public class BaseModel extends com.jess.arms.mvp.BaseModel {

    public BaseModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
