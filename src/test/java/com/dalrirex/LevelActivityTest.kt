/*
 * Robolectric tests that check the app's launcher intent opens LevelActivity with its phase
 * buttons, and that tapping a phase button starts GameActivity at that phase.
 */
package com.dalrirex

import android.widget.Button
import android.widget.GridLayout
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LevelActivityTest {

    @Test
    fun launcherIntentOpensTheLevelScreen() {
        val app = RuntimeEnvironment.getApplication()
        // The `!!` fails the test when the package declares no launcher activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(LevelActivity::class.java.name, launch.component!!.className)

        val tela = Robolectric.buildActivity(LevelActivity::class.java, launch).setup().get()
        assertEquals("Fase 1", tela.findViewById<Button>(R.id.btnFase1).text)
        assertEquals("Fase 2", tela.findViewById<Button>(R.id.btnFase2).text)
        assertEquals("Fase 3", tela.findViewById<Button>(R.id.btnFase3).text)
    }

    @Test
    fun phaseButtonOpensTheGameAtThatPhase() {
        val tela = Robolectric.buildActivity(LevelActivity::class.java).setup().get()
        tela.findViewById<Button>(R.id.btnFase2).performClick()
        // The shadow records the started intent instead of launching it, so the test can feed that
        // intent into GameActivity itself.
        val intent = shadowOf(tela).nextStartedActivity
        assertEquals(GameActivity::class.java.name, intent.component!!.className)

        val jogo = Robolectric.buildActivity(GameActivity::class.java, intent).setup().get()
        assertEquals("FASE 2", jogo.findViewById<TextView>(R.id.txtNivel).text)
        val grade = jogo.findViewById<GridLayout>(R.id.gridLetras)
        val letras = (0 until grade.childCount).map { (grade.getChildAt(it) as Button).text.single() }
        // Both lists are sorted because the grid may order the letters differently from the word.
        assertEquals(LevelManager.getPalavrasPorFase(2)[0].portugues.toList().sorted(), letras.sorted())
    }
}
