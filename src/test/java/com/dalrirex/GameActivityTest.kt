/*
 * Robolectric tests that drive GameActivity by tapping its letter grid, then check the word slots,
 * the feedback text, the picture, the translations and every phrase the shadow text-to-speech
 * engine records. `abrir` starts the game at a phase and can fire the engine's init callback.
 * `tocar` taps a letter and runs the main looper, so `jogarFase` can spell out a whole phase. The
 * `motor`, `falas` and `looper` getters are read again on each use, so they always refer to the
 * most recently created engine. Timeout tests advance the looper clock to release delayed work.
 */
package com.dalrirex

import android.content.Intent
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.speech.tts.Voice
import android.view.View
import android.widget.Button
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.TextView
import java.time.Duration
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech

@RunWith(RobolectricTestRunner::class)
class GameActivityTest {

    private lateinit var controle: ActivityController<GameActivity>
    private val motor get() = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
    private val falas get() = motor.spokenTextList
    private val looper get() = shadowOf(Looper.getMainLooper())

    /** Opens the game at a phase; the engine then reports [status], or nothing when null. */
    private fun abrir(nivel: Int = 1, status: Int? = TextToSpeech.SUCCESS) {
        controle = Robolectric.buildActivity(GameActivity::class.java, Intent().putExtra("NIVEL", nivel)).setup()
        // When the status is null, the init listener is never called, so the engine stays not
        // ready.
        status?.let { motor.onInitListener.onInit(it) }
    }

    private fun texto(id: Int) = controle.get().findViewById<TextView>(id).text.toString()

    private fun botoes(letra: Char): List<Button> {
        val grade = controle.get().findViewById<GridLayout>(R.id.gridLetras)
        // This returns a list because a letter can appear on more than one button; callers use
        // `single` when exactly one is expected.
        return (0 until grade.childCount).map { grade.getChildAt(it) as Button }.filter { it.text == letra.toString() }
    }

    private fun tocar(letra: Char) {
        // This throws if every button with that letter is disabled. A tap on an enabled button can
        // still be ignored while the game is locked.
        botoes(letra).first { it.isEnabled }.performClick()
        // `idle` runs only the tasks that are due now; delayed tasks need `idleFor`.
        looper.idle()
    }

    /**
     * Each word is upper-cased with the pt-BR locale so that its characters match the button
     * labels.
     */
    private fun jogarFase(fase: Int) = LevelManager.getPalavrasPorFase(fase).forEach { palavra ->
        palavra.portugues.uppercase(Locale.forLanguageTag("pt-BR")).forEach { tocar(it) }
    }

    @Test
    fun spellingFillsTheSlotsInOrderAndSpeaksEachLetter() {
        abrir()
        assertEquals("_ _ _ _", texto(R.id.txtPalavra))
        tocar('B')
        assertEquals("B _ _ _", texto(R.id.txtPalavra))
        // A correct letter disables its button. The following wrong L leaves the slots unchanged
        // and its button enabled.
        assertFalse(botoes('B').single().isEnabled)

        tocar('L')
        assertEquals("Quase lá! Tente novamente 😊", texto(R.id.txtFeedback))
        assertEquals("B _ _ _", texto(R.id.txtPalavra))
        assertTrue(botoes('L').single().isEnabled)

        tocar('O')
        tocar('L')
        assertEquals("B O L _", texto(R.id.txtPalavra))
        // For a wrong letter, its name is spoken first and then the retry phrase.
        assertEquals(listOf("Bê", "Éle", "Quase lá. Tente novamente.", "O", "Éle"), falas)
    }

    @Test
    fun finishedWordShowsItsPictureAndNamesThenTheNextWordLoads() {
        abrir()
        "BOL".forEach { tocar(it) }
        // The last letter is clicked without idling, so the looper can be stepped one task at a
        // time up to the congratulation.
        botoes('A').single().performClick()
        while ("Parabéns!" !in falas) looper.runOneTask()

        val imagem = controle.get().findViewById<ImageView>(R.id.imgPalavra)
        assertEquals(View.VISIBLE, imagem.visibility)
        assertEquals(R.drawable.bola, shadowOf(imagem.drawable).createdFromResId)
        assertEquals("Português (Brasil): BOLA\nEnglish: BALL\nEspañol: PELOTA", texto(R.id.txtTraducoes))
        assertEquals("🎉 PARABÉNS!", texto(R.id.txtFeedback))

        // Running the remaining tasks speaks the translations and loads the next word with a fresh
        // grid.
        looper.idle()
        assertEquals("BOLA. Em inglês é BALL. Em espanhol é PELOTA.", falas.last())
        assertEquals("_ _ _ _", texto(R.id.txtPalavra))
        assertEquals(1, botoes('C').size)
    }

    @Test
    fun finishedPhaseOpensTheNextAndTheLastPhaseEndsTheGame() {
        // The test starts at phase 4 so that it crosses into phase 5, the last phase, and then
        // finishes the game.
        abrir(nivel = 4)
        jogarFase(4)
        val dialogo = ShadowDialog.getLatestDialog()
        assertTrue(shadowOf(dialogo).hasBeenDismissed())
        assertTrue("Parabéns! Você passou de fase." in falas)
        assertEquals("FASE 5", texto(R.id.txtNivel))

        jogarFase(5)
        assertEquals("🏆 Você terminou o jogo!", texto(R.id.txtFeedback))
    }

    @Test
    fun speechWaitsForTheEngineAndStopsWithTheGame() {
        abrir(status = null)
        tocar('L')
        // Ten seconds on the clock let delayed unlocks run, yet nothing is spoken until the engine
        // reports ready.
        looper.idleFor(Duration.ofSeconds(10))
        tocar('B')
        assertTrue(falas.isEmpty())

        motor.onInitListener.onInit(TextToSpeech.SUCCESS)
        // On success, the utterances queued before init are spoken in the order they were asked
        // for.
        assertEquals(listOf("Éle", "Quase lá. Tente novamente.", "Bê"), falas)
        looper.idle()
        "OL".forEach { tocar(it) }
        botoes('A').single().performClick()

        val motorDoJogo = motor
        controle.destroy()
        // After destroy, pending work no longer runs: ten more seconds leave the finished word on
        // screen.
        assertTrue(motorDoJogo.isStopped)
        assertTrue(motorDoJogo.isShutdown)
        looper.idleFor(Duration.ofSeconds(10))
        assertEquals("B O L A", texto(R.id.txtPalavra))
    }

    @Test
    fun whenTheEngineFailsLetterTapsUnlockThroughTheTimeout() {
        abrir(status = TextToSpeech.ERROR)
        tocar('B')
        tocar('O')
        assertEquals("B _ _ _", texto(R.id.txtPalavra))

        // With a failed engine, each letter locks taps until a timeout of about three seconds has
        // passed.
        looper.idleFor(Duration.ofSeconds(3))
        tocar('O')
        assertEquals("B O _ _", texto(R.id.txtPalavra))

        "LA".forEach { looper.idleFor(Duration.ofSeconds(3)); tocar(it) }
        // Fifteen seconds later the next word has loaded even though nothing was spoken.
        looper.idleFor(Duration.ofSeconds(15))
        assertEquals("_ _ _ _", texto(R.id.txtPalavra))
        assertEquals(1, botoes('C').size)
    }

    private fun voz(nome: String, local: String = "pt-BR", qualidade: Int = Voice.QUALITY_NORMAL,
                    latencia: Int = Voice.LATENCY_NORMAL, rede: Boolean = false) =
        Voice(nome, Locale.forLanguageTag(local), qualidade, latencia, rede, emptySet())

    private fun vozEscolhida(vararg vozes: Voice): String {
        // The reset clears registered voices and engines, so only the given voices are offered to
        // the new activity.
        ShadowTextToSpeech.reset()
        vozes.forEach { ShadowTextToSpeech.addVoice(it) }
        abrir()
        return motor.currentVoice.name
    }

    @Test
    fun voiceChoicePrefersLocalBrazilianPtdThenMaleThenNeutralThenFemale() {
        // In order: a local ptd beats higher-quality and network voices; male beats female and
        // neutral even at low quality; neutral beats female; with no named match, c wins through
        // higher quality than a and lower latency than b; a local pt-PT voice beats a network
        // pt-BR voice and an en-US voice.
        assertEquals("ptd", vozEscolhida(voz("ptd"), voz("male", qualidade = Voice.QUALITY_HIGH),
            voz("ptd-rede", qualidade = Voice.QUALITY_VERY_HIGH, rede = true)))
        assertEquals("male", vozEscolhida(voz("female", qualidade = Voice.QUALITY_HIGH), voz("neutra"),
            voz("male", qualidade = Voice.QUALITY_LOW)))
        assertEquals("neutra", vozEscolhida(voz("female", qualidade = Voice.QUALITY_HIGH),
            voz("neutra", qualidade = Voice.QUALITY_LOW)))
        assertEquals("c", vozEscolhida(voz("a", latencia = Voice.LATENCY_LOW),
            voz("b", qualidade = Voice.QUALITY_HIGH, latencia = Voice.LATENCY_HIGH),
            voz("c", qualidade = Voice.QUALITY_HIGH)))
        assertEquals("portugal", vozEscolhida(voz("male-rede", rede = true), voz("portugal", local = "pt-PT"),
            voz("english-male", local = "en-US")))
    }
}
