/*
 * Supplies a fixed list of picture words for each game level, each word given in Portuguese,
 * English and Spanish with its drawable id. Every call builds a new list in the written order, and
 * nothing is kept between calls. Levels 1 and 4 return 10 words, levels 2 and 3 return 12, and
 * every other number falls to a final list of 10.
 */
package com.dalrirex

import com.dalrirex.models.Palavra

/**
 * Stateless singleton, so the same fase always yields an equal list.
 */
object LevelManager {

    /**
     * Arguments follow Palavra's field order: Portuguese, English, Spanish, drawable id. For
     * example, getPalavrasPorFase(1)[0] has portugues "BOLA" and ingles "BALL". Words are
     * uppercase and may hold accents, a hyphen ("GUARDA-CHUVA") or a space ("ICE CREAM"), so any
     * letter-by-letter handling must allow for those characters.
     */
    fun getPalavrasPorFase(fase: Int): List<Palavra> {
        // An unmatched fase is not an error: 0, 5 or -1 all get the same final list of 10, so
        // every Int yields a non-empty list.
        return when (fase) {
            // Level 1 holds ten short words. Drawable names are plain ASCII and need not match the
            // word, as with CÃO and R.drawable.cachorro.
            1 -> listOf(
                Palavra("BOLA", "BALL", "PELOTA", R.drawable.bola),
                Palavra("CASA", "HOUSE", "CASA", R.drawable.casa),
                Palavra("GATO", "CAT", "GATO", R.drawable.gato),
                Palavra("PATO", "DUCK", "PATO", R.drawable.pato),
                Palavra("SOL", "SUN", "SOL", R.drawable.sol),
                Palavra("RUA", "STREET", "CALLE", R.drawable.rua),
                Palavra("AMIGO", "FRIEND", "AMIGO", R.drawable.amigo),
                Palavra("CÃO", "DOG", "PERRO", R.drawable.cachorro),
                Palavra("FLOR", "FLOWER", "FLOR", R.drawable.flor),
                Palavra("LUA", "MOON", "LUNA", R.drawable.lua)
            )

            // Level 2 holds twelve entries, and some translations equal the Portuguese, such as
            // VACA and DADO.
            2 -> listOf(
                Palavra("SAPO", "FROG", "RANA", R.drawable.sapo),
                Palavra("PEIXE", "FISH", "PEZ", R.drawable.peixe),
                Palavra("VACA", "COW", "VACA", R.drawable.vaca),
                Palavra("RATO", "MOUSE", "RATÓN", R.drawable.rato),
                Palavra("PIPA", "KITE", "COMETA", R.drawable.pipa),
                Palavra("MALA", "SUITCASE", "MALETA", R.drawable.mala),
                Palavra("BEBÊ", "BABY", "BEBÉ", R.drawable.bebe),
                Palavra("DADO", "DIE", "DADO", R.drawable.dado),
                Palavra("COELHO", "RABBIT", "CONEJO", R.drawable.coelho),
                Palavra("SORVETE", "ICE CREAM", "HELADO", R.drawable.sorvete),
                Palavra("PRESENTE", "GIFT", "REGALO", R.drawable.presente),
                Palavra("BRINQUEDO", "TOY", "JUGUETE", R.drawable.brinquedo)
            )

            // Level 3 holds twelve entries, mostly six to nine letters long.
            3 -> listOf(
                Palavra("ESCOLA", "SCHOOL", "ESCUELA", R.drawable.escola),
                Palavra("JANELA", "WINDOW", "VENTANA", R.drawable.janela),
                Palavra("BONECA", "DOLL", "MUÑECA", R.drawable.boneca),
                Palavra("CAMISA", "SHIRT", "CAMISA", R.drawable.camisa),
                Palavra("TOMATE", "TOMATO", "TOMATE", R.drawable.tomate),
                Palavra("BANANA", "BANANA", "BANANA", R.drawable.banana),
                Palavra("CAVALO", "HORSE", "CABALLO", R.drawable.cavalo),
                Palavra("MELANCIA", "WATERMELON", "SANDÍA", R.drawable.melancia),
                Palavra("GALINHA", "CHICKEN", "GALLINA", R.drawable.galinha),
                Palavra("ELEFANTE", "ELEPHANT", "ELEFANTE", R.drawable.elefante),
                Palavra("GIRAFA", "GIRAFFE", "JIRAFA", R.drawable.girafa),
                Palavra("BICICLETA", "BICYCLE", "BICICLETA", R.drawable.bicicleta)
            )

            // Level 4 holds ten longer words. LevelActivity's buttons send only 1 to 3, so they
            // never reach this branch or the final list.
            4 -> listOf(
                Palavra("ABACAXI", "PINEAPPLE", "PIÑA", R.drawable.abacaxi),
                Palavra("COMPUTADOR", "COMPUTER", "COMPUTADORA", R.drawable.computador),
                Palavra("HELICÓPTERO", "HELICOPTER", "HELICÓPTERO", R.drawable.helicoptero),
                Palavra("PASSARINHO", "BIRD", "PAJARITO", R.drawable.passarinho),
                Palavra("MORANGO", "STRAWBERRY", "FRESA", R.drawable.morango),
                Palavra("TELEFONE", "TELEPHONE", "TELÉFONO", R.drawable.telefone),
                Palavra("LANTERNA", "FLASHLIGHT", "LINTERNA", R.drawable.lanterna),
                Palavra("FOGUETE", "ROCKET", "COHETE", R.drawable.foguete),
                Palavra("PIPOCA", "POPCORN", "PALOMITAS", R.drawable.pipoca),
                Palavra("TARTARUGA", "TURTLE", "TORTUGA", R.drawable.tartaruga)
            )

            else -> listOf(
                Palavra("AEROPORTO", "AIRPORT", "AEROPUERTO", R.drawable.aeroporto),
                Palavra("DINOSSAURO", "DINOSAUR", "DINOSAURIO", R.drawable.dinossauro),
                Palavra("CHAPÉU", "HAT", "SOMBRERO", R.drawable.chapeu),
                Palavra("GUARDA-CHUVA", "UMBRELLA", "PARAGUAS", R.drawable.guardachuva),
                Palavra("BIBLIOTECA", "LIBRARY", "BIBLIOTECA", R.drawable.biblioteca),
                Palavra("AMBULÂNCIA", "AMBULANCE", "AMBULANCIA", R.drawable.ambulancia),
                Palavra("BOMBEIRO", "FIREFIGHTER", "BOMBERO", R.drawable.bombeiro),
                Palavra("MICROSCÓPIO", "MICROSCOPE", "MICROSCOPIO", R.drawable.microscopio),
                Palavra("GELADEIRA", "REFRIGERATOR", "REFRIGERADOR", R.drawable.geladeira),
                Palavra("VENTILADOR", "FAN", "VENTILADOR", R.drawable.ventilador)
            )
        }
    }
}
