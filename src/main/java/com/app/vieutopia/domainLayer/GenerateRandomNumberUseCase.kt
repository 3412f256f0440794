package com.app.vieutopia.domainLayer

import kotlin.random.Random

class GenerateRandomNumberUseCase {

    companion object {
        fun generateRandomInt(from: Int, until: Int): Int {
            // From is inclusive, until exclusive, and until must exceed from.
            return Random.nextInt(from, until)
        }
    }
}
