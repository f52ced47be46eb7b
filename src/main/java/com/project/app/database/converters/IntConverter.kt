package com.project.app.database.converters

class IntConverter {

	// Each value is stored as one character, the inverse of stringToListOfInt
	fun listOfIntToString(values: List<Int>): String = values.map(Int::toChar).joinToString("")

	/**
	 * Round-trips only for values 0..65535, because Int.toChar keeps only the low 16 bits.
	 */
	fun stringToListOfInt(value: String): List<Int> = value.map(Char::toInt)
}
