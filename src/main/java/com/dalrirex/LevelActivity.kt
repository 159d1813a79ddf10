/*
 * Shows a level-choice screen whose three buttons each open GameActivity and pass the chosen level
 * number, 1, 2 or 3, as the integer extra "NIVEL".
 */
package com.dalrirex

import android.content.Intent
import android.os.Bundle
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity

class LevelActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_level)

        findViewById<Button>(R.id.btnFase1).setOnClickListener { abrirJogo(1) }
        findViewById<Button>(R.id.btnFase2).setOnClickListener { abrirJogo(2) }
        findViewById<Button>(R.id.btnFase3).setOnClickListener { abrirJogo(3) }
    }

    /**
     * The extra key is a plain string, so the receiving screen has to read the same spelling; this
     * screen is not finished, so it stays behind the game.
     */
    private fun abrirJogo(nivel: Int) {
        val intent = Intent(this, GameActivity::class.java)
        intent.putExtra("NIVEL", nivel)
        startActivity(intent)
    }
}
