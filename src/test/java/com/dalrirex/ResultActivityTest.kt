/*
 * Checks that ResultActivity is already finishing once setup has run, so it closes as soon as it
 * opens.
 */
package com.dalrirex

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResultActivityTest {

    @Test
    fun resultScreenFinishesAtOnce() {
        assertTrue(Robolectric.buildActivity(ResultActivity::class.java).setup().get().isFinishing)
    }
}
