/*
 * Checks that tapping start on MainActivity opens SecondActivity, the kit menu the other tests go
 * through.
 */
package com.example.androidnought.drumpad;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MainActivityTest extends AppTest {
    @Test
    public void startOpensTheKitMenu() throws Exception {
        assertEquals(SecondActivity.class, menu().getClass());
    }
}
