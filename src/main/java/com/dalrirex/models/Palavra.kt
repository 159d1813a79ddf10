/*
 * Holds one word in three languages plus its drawable id; texto returns the Portuguese form.
 */
package com.dalrirex.models

data class Palavra(
    val portugues: String,
    val ingles: String,
    val espanhol: String,
    val imagem: Int
) {
    val texto: String
        get() = portugues
}
