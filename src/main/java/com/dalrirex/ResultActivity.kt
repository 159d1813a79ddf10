/*
 * Closes itself as soon as it is created, without ever setting a layout.
 */
package com.dalrirex

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

class ResultActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tela vazia — finaliza imediatamente
        finish()
    }
}
