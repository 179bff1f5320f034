// Stand-in for the game server's Bukkit API: the chat colours, each printed as its colour code.
package org.bukkit;

public enum ChatColor {
	GRAY('7'), GREEN('a'), DARK_GRAY('8'), RED('c');
	
	private final char code;
	
	ChatColor(char code) {
		this.code = code;
	}
	
	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
