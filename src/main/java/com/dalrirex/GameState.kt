/*
 * Holds mutable game progress: level, current word position, correct-answer count and a total that
 * defaults to 5.
 */
package com.dalrirex

data class GameState(
    var fase: Int = 1,
    var indexPalavra: Int = 0,
    var acertos: Int = 0,
    var total: Int = 5
)
