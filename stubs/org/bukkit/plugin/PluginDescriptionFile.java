// Stand-in for the server API's PluginDescriptionFile, made from plugin.yml; not shipped.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
	
	private final String name;
	private final String main;
	
	/**
	 * Missing keys give null here; the API throws InvalidDescriptionException.
	 */
	public PluginDescriptionFile(InputStream pluginYml) {
		Map<String, Object> values = new Yaml().load(pluginYml);
		name = (String) values.get("name");
		main = (String) values.get("main");
	}
	
	public String getName() {
		return name;
	}
	
	public String getMain() {
		return main;
	}
}
