package com.dalrirex

import android.widget.Button
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LevelActivityTest {

    @Test
    fun launcherIntentOpensTheLevelScreen() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(LevelActivity::class.java.name, launch.component!!.className)

        val tela = Robolectric.buildActivity(LevelActivity::class.java, launch).setup().get()
        assertEquals("Fase 1", tela.findViewById<Button>(R.id.btnFase1).text)
        assertEquals("Fase 2", tela.findViewById<Button>(R.id.btnFase2).text)
        assertEquals("Fase 3", tela.findViewById<Button>(R.id.btnFase3).text)
    }
}
