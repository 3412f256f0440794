/*
 * An empty class that holds no state and defines no operations.
 */
package com.app.vieutopia.domainLayer

class GenerateBitmapUsecase {
}
