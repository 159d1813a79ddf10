/*
 * Runs a spelling game in which each word of the current phase must be rebuilt by tapping shuffled
 * letter buttons in order, with every tap spoken aloud by text-to-speech. A completed word shows
 * its picture and translations before the next one loads. Speech goes through falar, which holds
 * requests until the engine is ready and registers a completion callback under the utterance id.
 * The progress listener runs that callback on the UI thread, and falarComProtecao adds a timeout
 * so play goes on even without one. The game advances only through these callbacks
 * (verificarLetra, concluirPalavra, carregarPalavra or finalizarFase, iniciarJogo), and
 * entradaLiberada blocks taps while narration plays.
 */
package com.dalrirex

import android.app.Dialog
import android.media.AudioAttributes
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.speech.tts.Voice
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dalrirex.models.Palavra
import java.util.ArrayDeque
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max

class GameActivity : AppCompatActivity() {

    /**
     * A speech request held until the engine reports success; id is both the utterance id and the
     * key of aoTerminar in conclusoes.
     */
    private data class FalaPendente(
        val texto: String,
        val id: String,
        val aoTerminar: () -> Unit
    )

    private lateinit var palavras: List<Palavra>
    private lateinit var palavra: Palavra
    private lateinit var txtPalavra: TextView
    private lateinit var txtNivel: TextView
    private lateinit var txtFeedback: TextView
    private lateinit var txtTraducoes: TextView
    private lateinit var gridLetras: GridLayout
    private lateinit var imgAvatar: ImageView
    private lateinit var imgPalavra: ImageView

    /**
     * Set to null in onDestroy, after which enfileirarNoMotor runs completions at once instead of
     * speaking.
     */
    private var tts: TextToSpeech? = null
    /**
     * Stays false if initialization fails, so falar keeps buffering and only the falarComProtecao
     * timeouts move the game forward.
     */
    private var ttsPronto = false
    private var vozInfantilMasculina: Voice? = null

    private var indice = 0
    private var acertos = 0
    private var palavraAtual = ""
    /**
     * Index in palavraAtual of the next letter the player must tap.
     */
    private var posicaoAtual = 0
    private var palavraFinalizada = false
    private var avatarOcupado = false
    private var faseAtual = 1
    private var entradaLiberada = true

    /**
     * One-shot flag read by mostrarAvatarFalando at the next utterance start, so the celebration
     * pose lines up with the spoken "Parabéns!".
     */
    private var poseParabensNaProximaFala = false

    private val falasAntesDaInicializacao = ArrayDeque<FalaPendente>()
    /**
     * Filled by falar and emptied by the progress listener, whose callbacks need not run on the UI
     * thread, hence a concurrent map.
     */
    private val conclusoes = ConcurrentHashMap<String, () -> Unit>()

    /**
     * One slot per letter of palavraAtual, '_' until that position is matched.
     */
    private lateinit var progresso: CharArray

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game)

        txtPalavra = findViewById(R.id.txtPalavra)
        txtNivel = findViewById(R.id.txtNivel)
        txtFeedback = findViewById(R.id.txtFeedback)
        txtTraducoes = findViewById(R.id.txtTraducoes)
        gridLetras = findViewById(R.id.gridLetras)
        imgAvatar = findViewById(R.id.imgAvatar)
        imgPalavra = findViewById(R.id.imgPalavra)

        // Initialization is asynchronous; configurarTts runs later with the status, and speech
        // requested before then waits in falasAntesDaInicializacao.
        tts = TextToSpeech(this) { status -> configurarTts(status) }
        // Phase comes from the "NIVEL" extra, defaulting to 1.
        faseAtual = intent.getIntExtra("NIVEL", 1)
        iniciarJogo()
    }

    private fun configurarTts(status: Int) {
        if (status != TextToSpeech.SUCCESS) {
            ttsPronto = false
            return
        }

        val motor = tts ?: return
        motor.setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ASSISTANCE_ACCESSIBILITY)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build()
        )
        motor.setLanguage(Locale.forLanguageTag("pt-BR"))

        // The same pitch and rate are set again before every utterance in enfileirarNoMotor.
        motor.setPitch(1.32f)
        motor.setSpeechRate(1.22f)

        vozInfantilMasculina = escolherVozMasculinaLocal(motor.voices)
        vozInfantilMasculina?.let { motor.setVoice(it) }

        // Every terminal event (done, error, stop) goes to concluirFala, and onStart switches the
        // avatar on the UI thread.
        motor.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            override fun onStart(utteranceId: String?) {
                runOnUiThread { mostrarAvatarFalando() }
            }

            override fun onDone(utteranceId: String?) {
                concluirFala(utteranceId)
            }

            @Deprecated("Deprecated in Java")
            override fun onError(utteranceId: String?) {
                concluirFala(utteranceId)
            }

            override fun onStop(utteranceId: String?, interrupted: Boolean) {
                concluirFala(utteranceId)
            }
        })

        // Set before draining so later falar calls go straight to the engine; draining in FIFO
        // order keeps the QUEUE_ADD order of requests made earlier.
        ttsPronto = true
        while (falasAntesDaInicializacao.isNotEmpty()) {
            enfileirarNoMotor(falasAntesDaInicializacao.removeFirst())
        }
    }

    /**
     * Keeps offline pt-BR voices, or any offline Portuguese voice if none exist, then ranks them
     * by name. "ptd" scores 5, male-looking names 4, unmarked names 2 and female-looking names 0,
     * with ties broken by higher quality and then lower latency. A name like "x-female" contains
     * "male", which is why the male rule excludes "female". It returns null when nothing
     * qualifies, leaving the engine's default voice.
     */
    private fun escolherVozMasculinaLocal(vozes: Set<Voice>?): Voice? {
        val candidatas = vozes.orEmpty()
            .filter { it.locale.language == "pt" && it.locale.country == "BR" && !it.isNetworkConnectionRequired }
            .ifEmpty {
                vozes.orEmpty().filter {
                    it.locale.language == "pt" && !it.isNetworkConnectionRequired
                }
            }

        return candidatas.sortedWith(
            compareByDescending<Voice> { voice ->
                val nome = voice.name.lowercase()
                when {
                    nome.contains("ptd") -> 5
                    (nome.contains("male") && !nome.contains("female")) || nome.contains("mascul") -> 4
                    nome.contains("female") || nome.contains("femin") || nome.contains("afs") -> 0
                    else -> 2
                }
            }.thenByDescending { it.quality }
                .thenBy { it.latency }
        ).firstOrNull()
    }

    /**
     * Removing the entry means a callback runs at most once per id even if several events arrive.
     * A null or unknown id only resets the avatar. Callbacks are posted to the UI thread because
     * they touch views.
     */
    private fun concluirFala(utteranceId: String?) {
        val conclusao = utteranceId?.let { conclusoes.remove(it) }
        runOnUiThread {
            avatarOcupado = false
            restaurarAvatar()
            conclusao?.invoke()
        }
    }

    /**
     * The callback is registered before speaking so a very fast onDone still finds it.
     */
    private fun falar(texto: String, aoTerminar: () -> Unit = {}) {
        val id = UUID.randomUUID().toString()
        val fala = FalaPendente(texto, id, aoTerminar)
        conclusoes[id] = aoTerminar

        if (!ttsPronto) {
            falasAntesDaInicializacao.addLast(fala)
            return
        }

        enfileirarNoMotor(fala)
    }

    /**
     * If the engine is gone or speak returns ERROR, the completion runs synchronously and its map
     * entry is dropped, so a chained game step never waits on a callback that will not come.
     */
    private fun enfileirarNoMotor(fala: FalaPendente) {
        val motor = tts
        if (motor == null) {
            conclusoes.remove(fala.id)
            fala.aoTerminar()
            return
        }

        vozInfantilMasculina?.let { motor.setVoice(it) }
        motor.setPitch(1.32f)
        motor.setSpeechRate(1.22f)

        // QUEUE_ADD appends after any speech in progress, and fala.id comes back as utteranceId in
        // the listener.
        val resultado = motor.speak(
            fala.texto,
            TextToSpeech.QUEUE_ADD,
            null,
            fala.id
        )

        if (resultado == TextToSpeech.ERROR) {
            conclusoes.remove(fala.id)
            fala.aoTerminar()
        }
    }

    /**
     * Gives the spoken Portuguese name of a letter; any other character, such as 'Ç' from an
     * accented word, is spoken as itself.
     */
    private fun nomeDaLetra(letra: Char): String = when (letra.uppercaseChar()) {
        'A' -> "A"
        'B' -> "Bê"
        'C' -> "Cê"
        'D' -> "Dê"
        'E' -> "E"
        'F' -> "Éfe"
        'G' -> "Gê"
        'H' -> "Agá"
        'I' -> "I"
        'J' -> "Jota"
        'K' -> "Cá"
        'L' -> "Éle"
        'M' -> "Ême"
        'N' -> "Êne"
        'O' -> "O"
        'P' -> "Pê"
        'Q' -> "Quê"
        'R' -> "Érre"
        'S' -> "Ésse"
        'T' -> "Tê"
        'U' -> "U"
        'V' -> "Vê"
        'W' -> "Dáblio"
        'X' -> "Xis"
        'Y' -> "Ípsilon"
        'Z' -> "Zê"
        '-' -> "Hífen"
        else -> letra.toString()
    }

    /**
     * Runs aoTerminar exactly once, whichever comes first: the TTS completion or the timeout. The
     * AtomicBoolean drops the second trigger. A timeout that fires after onDestroy does nothing.
     */
    private fun falarComProtecao(texto: String, aoTerminar: () -> Unit) {
        val executado = AtomicBoolean(false)
        val finalizar = {
            if (executado.compareAndSet(false, true)) {
                aoTerminar()
            }
        }

        falar(texto, finalizar)

        // Garante a continuação mesmo se o TTS não avisar o fim da fala.
        val tempoProtecao = max(2500L, texto.length * 110L + 1500L)
        // Example: a 30-character sentence waits 30*110+1500 = 4800 ms, while a letter name like
        // "Bê" (2*110+1500 = 1720) is raised to the 2500 ms floor. Posting on txtPalavra runs the
        // timeout on the UI thread.
        txtPalavra.postDelayed({ if (!isDestroyed) finalizar() }, tempoProtecao)
    }

    /**
     * Reloads the word list for faseAtual and resets counters; called at start, after passing a
     * phase and after a failed one.
     */
    private fun iniciarJogo() {
        palavras = LevelManager.getPalavrasPorFase(faseAtual)
        indice = 0
        acertos = 0
        carregarPalavra()
    }

    /**
     * Resets per-word state and input locks. When the list is exhausted it ends the phase instead.
     */
    private fun carregarPalavra() {
        if (indice >= palavras.size) {
            finalizarFase()
            return
        }

        palavraFinalizada = false
        entradaLiberada = true
        palavra = palavras[indice]
        // Buttons are built from this same uppercased string, so tapped chars compare equal to the
        // expected ones.
        palavraAtual = palavra.portugues.uppercase(Locale.forLanguageTag("pt-BR"))
        progresso = CharArray(palavraAtual.length) { '_' }
        posicaoAtual = 0

        restaurarAvatar()
        txtNivel.text = "FASE $faseAtual"
        txtFeedback.text = ""
        txtTraducoes.text = ""
        txtTraducoes.visibility = View.GONE
        imgPalavra.visibility = View.GONE
        gridLetras.visibility = View.VISIBLE
        gridLetras.alpha = 1f

        atualizarPalavra()
        gerarBotoes()
    }

    private fun atualizarPalavra() {
        // Example: "CASA" with two letters matched shows "C A _ _"; a 6-letter word gets size 34.
        txtPalavra.text = progresso.joinToString(" ")
        txtPalavra.textSize = when {
            palavraAtual.length <= 5 -> 42f
            palavraAtual.length <= 8 -> 34f
            palavraAtual.length <= 12 -> 28f
            palavraAtual.length <= 16 -> 22f
            else -> 18f
        }
    }

    private fun gerarBotoes() {
        gridLetras.removeAllViews()
        // One button per letter, duplicates included. Since checks compare chars, either copy of a
        // repeated letter matches the next expected position.
        palavraAtual.toList().shuffled().forEach { letra ->
            val botao = Button(this).apply {
                text = letra.toString()
                textSize = 24f
                gravity = Gravity.CENTER
                setPadding(12, 12, 12, 12)
                setOnClickListener {
                    // Taps are ignored after the word is complete, while narration plays, or on an
                    // already used button.
                    if (!palavraFinalizada && entradaLiberada && isEnabled) {
                        verificarLetra(letra, this)
                    }
                }
            }
            gridLetras.addView(botao)
        }
    }

    private fun verificarLetra(letra: Char, botao: Button) {
        // Input locks before any speech and is released only in the narration callbacks below.
        entradaLiberada = false
        gridLetras.alpha = 0.7f

        if (letra == palavraAtual[posicaoAtual]) {
            progresso[posicaoAtual] = letra
            posicaoAtual++
            botao.isEnabled = false
            botao.alpha = 0.5f
            txtFeedback.text = "😊 Muito bem!"
            atualizarPalavra()
            animarLousa()

            // The grid is hidden right away so no further taps land on the finished word.
            if (posicaoAtual == palavraAtual.length) {
                palavraFinalizada = true
                gridLetras.visibility = View.INVISIBLE
                // A palavra completa só aparece depois da narração da última letra.
                falarComProtecao(nomeDaLetra(letra)) {
                    concluirPalavra()
                }
            } else {
                // Somente um toque por vez; a entrada é liberada após terminar a narração.
                falarComProtecao(nomeDaLetra(letra)) {
                    entradaLiberada = true
                    gridLetras.alpha = 1f
                }
            }
        } else {
            // A wrong tap leaves posicaoAtual and the button unchanged; the letter name and the
            // hint are spoken in turn before input reopens.
            txtFeedback.text = "Quase lá! Tente novamente 😊"
            imgAvatar.setImageResource(R.drawable.avatar_incentivo)
            falarComProtecao(nomeDaLetra(letra)) {
                falarComProtecao("Quase lá. Tente novamente.") {
                    entradaLiberada = true
                    gridLetras.alpha = 1f
                }
            }
        }
    }

    /**
     * Shows the picture and three translations, then narrates them before moving to the next word
     * or ending the phase.
     */
    private fun concluirPalavra() {
        imgPalavra.setImageResource(palavra.imagem)
        imgPalavra.visibility = View.VISIBLE
        txtTraducoes.text =
            "Português (Brasil): ${palavra.portugues}\n" +
                "English: ${palavra.ingles}\n" +
                "Español: ${palavra.espanhol}"
        txtTraducoes.visibility = View.VISIBLE

        txtFeedback.text = "🎉 PARABÉNS!"
        imgAvatar.setImageResource(R.drawable.avatar_parabens)
        animarCelebracao()

        // A pose muda quando a voz começar a dizer "Parabéns!"
        poseParabensNaProximaFala = true

        // Counters advance before speaking so the nested callback sees the next index when
        // choosing what to load.
        acertos++
        indice++

        // Sequência: PARABÉNS! → explicação sonora.
        falarComProtecao("Parabéns!") {
            val explicacao =
                "${palavra.portugues}. Em inglês é ${palavra.ingles}. Em espanhol é ${palavra.espanhol}."
            falarComProtecao(explicacao) {
                if (indice >= palavras.size) {
                    finalizarFase()
                } else {
                    carregarPalavra()
                }
            }
        }
    }

    private fun finalizarFase() {
        // Integer percentage: 4 of 5 gives 80 and passes the phase.
        val porcentagem = acertos * 100 / palavras.size
        if (porcentagem >= 80) {
            faseAtual++

            if (faseAtual <= 5) {
                val dialogo = Dialog(this)
                dialogo.setContentView(R.layout.dialog_fase)
                dialogo.window?.setBackgroundDrawableResource(android.R.color.transparent)
                // Cannot be cancelled, so the dialog closes only through the speech callback,
                // which then starts the next phase.
                dialogo.setCancelable(false)
                dialogo.show()

                falarComProtecao("Parabéns! Você passou de fase.") {
                    dialogo.dismiss()
                    iniciarJogo()
                }
            } else {
                txtFeedback.text = "🏆 Você terminou o jogo!"
                imgAvatar.setImageResource(R.drawable.avatar_parabens)
                // Plain falar with no continuation, since nothing follows the last phase.
                falar("Parabéns! Você terminou o jogo!")
            }
        } else {
            txtFeedback.text = "😊 Vamos tentar novamente"
            imgAvatar.setImageResource(R.drawable.avatar_incentivo)
            falarComProtecao("Vamos tentar novamente. Você consegue!") {
                iniciarJogo()
            }
        }
    }

    /**
     * Consumes the celebration flag if set; otherwise shows the speaking image and plays a short
     * 120+120 ms pulse.
     */
    private fun mostrarAvatarFalando() {
        avatarOcupado = true

        if (poseParabensNaProximaFala) {
            poseParabensNaProximaFala = false
            imgAvatar.setImageResource(R.drawable.avatar_parabens)
            animarCelebracao()
            return
        }

        imgAvatar.setImageResource(R.drawable.avatar_falando)
        // Cancelling first keeps rapid utterance starts from stacking scale animations.
        imgAvatar.animate().cancel()
        imgAvatar.animate()
            .scaleX(1.04f)
            .scaleY(1.04f)
            .setDuration(120)
            .withEndAction {
                imgAvatar.animate().scaleX(1f).scaleY(1f).setDuration(120).start()
            }
            .start()
    }

    /**
     * Resets every transform that a cancelled animation may have left partway, then shows the idle
     * image.
     */
    private fun restaurarAvatar() {
        imgAvatar.animate().cancel()
        imgAvatar.scaleX = 1f
        imgAvatar.scaleY = 1f
        imgAvatar.rotation = 0f
        imgAvatar.translationY = 0f
        imgAvatar.setImageResource(R.drawable.avatar)
    }

    /**
     * A hop-and-tilt sequence lasting 220+220+120 = 560 ms that ends at rest, with no rotation or
     * offset.
     */
    private fun animarCelebracao() {
        avatarOcupado = true
        imgAvatar.animate().cancel()
        imgAvatar.animate()
            .translationY(-24f)
            .scaleX(1.10f)
            .scaleY(1.10f)
            .rotation(3f)
            .setDuration(220)
            .withEndAction {
                imgAvatar.animate()
                    .translationY(0f)
                    .scaleX(1f)
                    .scaleY(1f)
                    .rotation(-3f)
                    .setDuration(220)
                    .withEndAction {
                        imgAvatar.animate().rotation(0f).setDuration(120).start()
                    }
                    .start()
            }
            .start()
    }

    /**
     * A 90 ms grow and 90 ms shrink on the word board after each correct letter.
     */
    private fun animarLousa() {
        txtPalavra.animate()
            .scaleX(1.08f)
            .scaleY(1.08f)
            .setDuration(90)
            .withEndAction {
                txtPalavra.animate().scaleX(1f).scaleY(1f).setDuration(90).start()
            }
            .start()
    }

    override fun onDestroy() {
        // Clearing callbacks first means the onStop events triggered by stop() find nothing to
        // run, so no game step continues after destruction.
        conclusoes.clear()
        falasAntesDaInicializacao.clear()
        tts?.stop()
        tts?.shutdown()
        tts = null
        super.onDestroy()
    }
}
