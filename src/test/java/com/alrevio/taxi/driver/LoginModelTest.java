/*
 * Signs in through LoginModel with no screen involved. setUp starts StandIn, checks that the
 * Robolectric application is a BaseApplication so its AppComponent can be obtained, and gives its
 * repository manager to the model.
 */
package com.alrevio.taxi.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alrevio.taxi.driver.mvp.model.LoginModel;
import com.alrevio.taxi.driver.mvp.model.entity.BaseResponse;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/**
 * The data layer reaches the backend: the application from the manifest builds the framework with
 * GlobalConfiguration, and LoginModel signs in through the repository manager's CommonService.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginModelTest {
    private LoginModel model;

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        AppComponent app = ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication());
        model = new LoginModel(app.repositoryManager());
    }

    @Test
    public void signsInWithTheAccountsPassword() {
        // blockingFirst waits on the test thread for the first emitted response, so the assertions
        // below read a finished call.
        BaseResponse<ResponseEntity.LoginResponseEntity> response = model.login("13800000001", "Driver#2024").blockingFirst();
        assertTrue(response.isSuccess());
        assertFalse(response.getData().access_token.isEmpty());
        // account_id is a Long, so the expected id is boxed for assertEquals to compare the two as
        // objects.
        assertEquals(Long.valueOf(1001), response.getData().account_id);
    }
}
