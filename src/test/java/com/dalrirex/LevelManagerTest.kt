/*
 * Checks the first word of phases one to five, and that 0, -1 and 6 all return phase five's list.
 */
package com.dalrirex

import org.junit.Assert.assertEquals
import org.junit.Test

class LevelManagerTest {

    @Test
    fun phasesOneToFourHaveTheirOwnListsAndAnyOtherNumberTheLast() {
        val primeiras = (1..5).map { LevelManager.getPalavrasPorFase(it).first().portugues }
        assertEquals(listOf("BOLA", "SAPO", "ESCOLA", "ABACAXI", "AEROPORTO"), primeiras)
        listOf(0, -1, 6).forEach {
            assertEquals(LevelManager.getPalavrasPorFase(5), LevelManager.getPalavrasPorFase(it))
        }
    }
}
