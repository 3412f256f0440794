package com.app.vieutopia.domainLayer

import kotlin.random.Random

class GenerateRandomNumberUseCase {

    companion object {
        fun generateRandomInt(from: Int, until: Int): Int {
            // Seeds a new generator from the clock on each call; from is inclusive, until
            // exclusive, and until must exceed from.
            return Random(System.currentTimeMillis()).nextInt(from, until)
        }
    }
}
