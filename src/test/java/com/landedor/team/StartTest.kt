/*
 * Checks that a fresh install launches into WelcomeActivity and that, after 500 ms, the privacy
 * guide is the only dialog open.
 */
package com.landedor.team

import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Before
    fun fresh() = AppHost.freshInstall()

    @Test
    fun launcherShowsThePrivacyDialogOnFirstRun() {
        assertEquals("WelcomeActivity", AppHost.launch().javaClass.simpleName)
        AppHost.run(500)
        assertEquals(listOf("PersonInfoGuidDialog"), AppHost.dialogs().map { it.first })
    }
}
