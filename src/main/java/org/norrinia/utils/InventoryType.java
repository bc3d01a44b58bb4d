/*
 * Names nine inventory kinds as plain constants with no behaviour.
 */
package org.norrinia.utils;

public enum InventoryType {
	LEATHER, LEATHER_2, LEATHER_3, LEATHER_4, LAST_LEATHER, ARMOR, PLAYERHEADS, BLOCKHEAD, MAIN

}
