// Stand-in for the server's World, written from the plug-in's calls; not shipped.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class World {
	
	public List<Entity> entityList = new ArrayList<Entity>();
	private final Map<List<Integer>, Integer> blocks = new HashMap<List<Integer>, Integer>();
	private final Set<List<Integer>> loadedColumns = new HashSet<List<Integer>>();
	
	/** The block id at x, y, z, 0 for air. Like a server, reading a column loads it. */
	public int getTypeId(int x, int y, int z) {
		loadedColumns.add(Arrays.asList(x >> 4, z >> 4));
		Integer id = blocks.get(Arrays.asList(x, y, z));
		return id == null ? 0 : id;
	}
	
	/** Whether the 16 by 16 column holding x, z is loaded. */
	public boolean isLoaded(int x, int y, int z) {
		return loadedColumns.contains(Arrays.asList(x >> 4, z >> 4));
	}
	
	/** Places a block for the host, loading its column. */
	public void setTypeId(int x, int y, int z, int id) {
		loadedColumns.add(Arrays.asList(x >> 4, z >> 4));
		blocks.put(Arrays.asList(x, y, z), id);
	}
}
