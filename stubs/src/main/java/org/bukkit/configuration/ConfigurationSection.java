// Stand-in for the game server's Bukkit API: configuration values over dotted paths, kept in nested maps.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public class ConfigurationSection {
	private final Map<String, Object> values;
	
	public ConfigurationSection(Map<String, Object> values) {
		this.values = values;
	}
	
	// A null value removes the key
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> map = values;
		for(int i = 0; i < keys.length - 1; i++) {
			if(!(map.get(keys[i]) instanceof Map)) {
				map.put(keys[i], new LinkedHashMap<String, Object>());
			}
			map = (Map<String, Object>) map.get(keys[i]);
		}
		if(value == null) {
			map.remove(keys[keys.length - 1]);
		} else {
			map.put(keys[keys.length - 1], value);
		}
	}
	
	private Object get(String path) {
		Object value = values;
		for(String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<String, Object>) value).get(key) : null;
		}
		return value;
	}
	
	public int getInt(String path) {
		Object value = get(path);
		return value == null ? 0 : (Integer) value;
	}
	
	public String getString(String path) {
		return (String) get(path);
	}
	
	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof Map ? new ConfigurationSection((Map<String, Object>) value) : null;
	}
	
	/**
	 * The deep argument is ignored in this stub, so only this level's keys come back, while Bukkit
	 * given true also lists nested paths.
	 */
	public Set<String> getKeys(boolean deep) {
		return values.keySet();
	}
}
