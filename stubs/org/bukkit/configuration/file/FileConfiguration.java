// Stand-in for Bukkit's FileConfiguration: values of parsed YAML by dotted path.
package org.bukkit.configuration.file;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FileConfiguration {

	Map<String, Object> root = new HashMap<>();

	/**
	 * The deep flag is ignored here, so only top-level keys come back, unlike Bukkit, where true
	 * also lists nested paths.
	 */
	public Set<String> getKeys(boolean deep) {
		return root.keySet();
	}

	private Object get(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value;
	}

	public String getString(String path) {
		return getString(path, null);
	}

	public String getString(String path, String def) {
		return get(path) == null ? def : get(path).toString();
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		if (get(path) instanceof List) {
			for (Object value : (List<?>) get(path)) {
				list.add(String.valueOf(value));
			}
		}
		return list;
	}
}
