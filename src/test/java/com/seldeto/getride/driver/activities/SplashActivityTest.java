package com.seldeto.getride.driver.activities;

import static org.junit.Assert.assertNotNull;

import com.seldeto.getride.driver.TestSupport;
import com.seldeto.getride.driver.mqtt.MQTTservice;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend();
    }

    @Test
    public void opensLandingWhenNobodyIsLoggedIn() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertNotNull(TestSupport.follow(LandingActivity.class, Duration.ofSeconds(10)));
    }

    @Test
    public void opensMainAfterAStoredLogin() throws Exception {
        TestSupport.storeLogin("1");
        TestSupport.hostService(MQTTservice.class);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertNotNull(TestSupport.follow(MainActivity.class, Duration.ofSeconds(10)));
    }
}
