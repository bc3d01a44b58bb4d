/*
 * Declares a string transform plus a getter and setter for one replacement character.
 */
package org.norrinia.utils;

public interface StringSerializer {

	public String ColorSerializer(String msg);
	public void setReplacement(char replacement);
	public char getReplacement();
}
