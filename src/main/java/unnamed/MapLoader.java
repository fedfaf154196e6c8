/*
 * Builds a loaded map from its RSW, GND and GAT resources by reading the RSW first, then deriving
 * model prototypes, placed model actors and sound emitters from its object list, then the ground
 * mesh from the GND records, then the lightmap, minimap and GAT walk data. The constructor does
 * all of this in one fixed sequence and reports progress from 0 to 100 as it goes. Headless loads
 * skip the actor transforms, ground chunk meshes and everything from the GAT parse onward.
 * isReady, heightAt, isStateActive and isSpecialState read the fields the constructor leaves
 * behind.
 */
package unnamed;

import android.graphics.Point;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.text.ParseException;
import java.util.Arrays;
import java.util.HashSet;

/**
 * Loads a map's RSW, GND and GAT data and builds its render data.
 */
public class MapLoader {
	/**
	 * Ground renderer whose own packer holds the tile textures; its chunk meshes exist only after
	 * a load that is not headless.
	 */
	public TileRenderer tileRenderer;
	public LightData lightData;
	
	/**
	 * One loaded prototype per distinct model name. A name that failed to load has no entry here.
	 */
	public RsmModel[] models;
	public SoundEmitter[] sounds;
	/**
	 * Set only after the GAT parses, so isReady stays false for headless loads and after any
	 * earlier failure.
	 */
	public GatMap gatData;
	/** What the map allows and its kind, as the map server says (0x199, 0x1D6); the walk grid. */
	public MapProperty property = MapProperty.NONE;
	public MapPropertyType propertyType;
	public MapGrid grid;

	/** Every model placed on the map; none until a map with models is loaded. */
	public Actor2[] actors = new Actor2[0];
	
	/**
	 * Actors whose prototype has at most one frame; null when headless or when the map has no
	 * models.
	 */
	public Actor2[] singleActors;
	/**
	 * Actors whose prototype has more than one frame.
	 */
	public Actor2[] multiActors;

	/**
	 * Both start at 1, which makes isStateActive return true before anything changes them.
	 */
	public int stateA = 1, stateB = 1;
	public String mapName;
	public MiniMap miniMap;
	/** The walk in progress (its flag) and the cell the player walks to, with its marker. */
	public WalkTarget walkState = new WalkTarget();
	public WalkTarget target;
	/** What the map server last said of each unit on this map, by unit id. */
	public EntryCache entryCache = new EntryCache(null);
	public boolean isListed;
	public TexturePacker texturePacker;
	public SceneRenderer sceneRenderer;
	/**
	 * Taken straight from the parsed GND data, together with indexCount and vertexCount.
	 */
	public short[] indices;
	public int indexCount, vertexCount;
	
	/** A loader with no map. */
	public MapLoader () {
	}

	/**
	 * Load a new map.
	 * @param map File name or effective map name to load.
	 * @param headless No 3D data will be initialized
	 */
	public MapLoader (String map, boolean headless) {
		System.currentTimeMillis();
		
		// Strip .gat off the map name
		if (map.toLowerCase().endsWith(".gat"))
			map = map.substring(0, map.length() - 4);
		// Strip path to effective name if applicable
		if (map.contains("@"))
			map = map.substring(map.lastIndexOf("@") - 1);

		// Example: highRes off gives 2, and for lighthalzen 8192 / 2 = 4096; if that exceeds the
		// packer's default size, the scale becomes 4.
		int textureScale = GlobalConfig.highRes ? 1 : 2;
		
		// Double the scale for Lighthalzen and for Prontera on MOTR servers when the full size exceeds the packer limit
		if ((map.equals("lighthalzen") || 
		(GameContext.session.type == ServerType.MOTR && map.equals("prontera"))) && 
		8192 / textureScale > TexturePacker.DEFAULT_SIZE)
			textureScale = textureScale * 2;
		
		texturePacker = new TexturePacker(textureScale, 0, 0, false, 2, 3);
		// Shares the model texture packer with this loader.
		sceneRenderer = new SceneRenderer(this, texturePacker);
		
		String mapRsw = map + ".rsw";
		// A name found in the resource name table is replaced by its mapped value; otherwise the
		// name is used as is, and either way it gets the "data\\" prefix.
		String mapRswPath = "data\\" + (GameContext.files.resNames.table.get(mapRsw) != null ? 
				(String) GameContext.files.resNames.table.get(mapRsw) : mapRsw);
		
		GameContext.progress.report(0);
		GameContext.progress.report(0);
		
		byte[] rswBytes = GameContext.files.grf.readBytes(mapRswPath);
		// Returning here leaves models, tileRenderer and gatData null, so isReady reports false.
		if (rswBytes == null) {
			Logger.error("Failed to load RSW from GRF"); return;
		}
		
		RswParser rswImpl = new RswParser();
		GameContext.progress.report(1);
		try {
			rswImpl.parse(rswBytes, 1, 8);
		} catch (ParseException e) {
			// Parse errors are rethrown as SpriteInitException with the RSW path rather than being
			// logged.
			throw new SpriteInitException(e, "Failed to load RSW file: " + mapRswPath);
		}
		GameContext.progress.report(9);
		
		// Init models
		System.currentTimeMillis();
		this.models = null;
		this.singleActors = null;
		
		ByteBufferLoader[] mapModels = new ByteBufferLoader[rswImpl.objects.length];
		ActorStatePacket[] mapEmitters = new ActorStatePacket[rswImpl.objects.length];
		int modelCount = 0, emitterCount = 0;
		// Objects with typeId 2 are gathered into mapModels and those with typeId 4 into
		// mapEmitters, both packed from index 0; other type ids are ignored.
		for (int i = 0; i < rswImpl.objects.length; i++) {
			if (rswImpl.objects[i].typeId == 2) {
				mapModels[modelCount] = (ByteBufferLoader)rswImpl.objects[i];
				modelCount++;
			} else if (rswImpl.objects[i].typeId == 4) {
				mapEmitters[emitterCount] = (ActorStatePacket)rswImpl.objects[i];
				emitterCount++;
			}
		}
		if (emitterCount > 0) {
			this.sounds = new SoundEmitter[emitterCount];
			emitterCount = 0;
			// Only emitters whose bufferB starts with a non-zero byte become SoundEmitters, and
			// the array is then trimmed to the number kept.
			for (int i = 0; i < this.sounds.length; i++)
				if (mapEmitters[i].bufferB[0] != 0)
					this.sounds[emitterCount++] = new SoundEmitter(mapEmitters[i]);
			this.sounds = Arrays.copyOf(this.sounds, emitterCount);
		}
		if (modelCount > 0) {
			Actor2[] loadList = new Actor2[modelCount];

			GameContext.progress.report(12);

			String[] modelNames = new String[modelCount];
			// The set deduplicates names, so several placements of the same model load its
			// prototype once.
			HashSet<String> modelAnims = new HashSet<String>();
			for (int i = 0; i < modelCount; i++) {
				modelNames[i] = DigestHolder.toText(mapModels[i].modelName, 1);
				modelAnims.add(modelNames[i]);
			}

			// View range: 12 - 21%
			RsmModel[] models = new RsmModel[modelAnims.size()];
			int loadedModels = 0, modelPercent = 0;
			
			// Spreads 9 percent over the prototypes. With 3 names the step is 3, so progress
			// reaches 12 + 9 = 21 after the third load.
			double modelProgressIncrement = 9 / (double)modelAnims.size();
			for (String name: modelAnims) {
				try {
					models[loadedModels] = RsmModel.load(name, texturePacker, headless);
				} catch (FlaggedException e) {
					// FlaggedException aborts the whole load. Any other failure is logged and
					// skipped without advancing loadedModels, so the next prototype reuses the
					// slot.
					throw e;
				} catch (Exception e) {
					Logger.warn("Failed to init object prototype:" + name);
					e.printStackTrace();
					continue;
				}
				
				loadedModels++;
				double modelPercentCompleted = Math.floor((int)(loadedModels * modelProgressIncrement) + 12);
				
				if (modelPercentCompleted != modelPercent)
					GameContext.progress.report(modelPercent = (int)modelPercentCompleted);
			}
			
			if (loadedModels < models.length) {
				// Trims the slots left empty by skipped prototypes so that later loops never see
				// null entries.
				models = Arrays.copyOf(models, loadedModels);
			}

			int singleCount = 0, multiCount = 0, actorCount = 0;
			if (!headless) for (int i = 0; i < modelNames.length; i++) {
				// Find RSM prototype for current object
				int modelIndex = 0;
				// Linear search by name. A placement whose prototype failed to load gets no actor
				// and is not counted.
				for (; modelIndex < models.length; modelIndex++) {
					if (models[modelIndex].name.equals(modelNames[i])) {
						RsmModel model = models[modelIndex];
						
						// Initialize object instance and translate position
						ByteBufferLoader mapModel = mapModels[i];
						
						GlMatrix translation = GlMatrix.translate(
								mapModel.position[0], mapModel.position[1], mapModel.position[2]);
						GlMatrix transformation = GlMatrix.identity();
						
						// Rotations are stored in degrees and applied about Z, then X, then Y; for
						// example 90 becomes PI / 2.
						transformation.rotateZ(mapModel.rotation[2] / 180f * (float)Math.PI);
						transformation.rotateX(mapModel.rotation[0] / 180f * (float)Math.PI);
						transformation.rotateY(mapModel.rotation[1] / 180f * (float)Math.PI);
						
						GlMatrix scale = GlMatrix.scaleOf(mapModel.scale[0], mapModel.scale[1], mapModel.scale[2]);
						GlMatrix flip = GlMatrix.scaleOf(-1f, -1f, 1f);
						
						// Combines the axis flip, scale, rotation and translation in that order to
						// form the actor's placement matrix.
						GlMatrix transform = GlMatrix.multiplyAll(flip, scale, transformation, translation);
						loadList[actorCount] = Actor2.create(model, transform);
						actorCount++;
						
						if (model.frameCount > 1) multiCount++;
						else singleCount++;
						
						break;
					}
				}
			}

			GameContext.progress.report(21);

			this.models = models;
			// loadList is filled from index 0 without gaps, so the copy keeps exactly the created
			// actors; when headless, this is an empty array.
			this.actors = Arrays.copyOf(loadList, actorCount);
			if (!headless) {
				this.singleActors = new Actor2[singleCount];
				this.multiActors = new Actor2[multiCount];

				singleCount = 0; multiCount = 0;
				// The actors are split again by prototype, so each list follows prototype order
				// rather than placement order; the null check skips the unfilled tail of loadList.
				for (int i = 0, j = this.models.length; i < j; i++) {
					RsmModel model = this.models[i];
					if (model.frameCount > 1) {
						for (int k = 0; k < modelNames.length; k++) {
							if (loadList[k] != null && loadList[k].model == model)
								this.multiActors[multiCount++] = loadList[k];
						}
					}
					else {
						for (int k = 0; k < modelNames.length; k++) {
							if (loadList[k] != null && loadList[k].model == model)
								this.singleActors[singleCount++] = loadList[k];
						}
					}
				}
			}
		} else {
			// No local models array is in scope here, so this sets the field to an empty array and
			// the later prototype loop does nothing.
			models = new RsmModel[0];
		}
		
		System.currentTimeMillis();
		
		GameContext.progress.report(25);
		
		String gatName = DigestHolder.toText(rswImpl.header.gatNameBytes, 1);
		String gatCacheName = 
				GameContext.files.resNames.table.get(gatName) != null ? 
						(String) GameContext.files.resNames.table.get(gatName) : gatName;
		
		String gatPath = "data\\" + gatCacheName;
		
		String gndName = DigestHolder.toText(rswImpl.header.gndNameBytes, 1);
		
		String gndCacheName = 
				GameContext.files.resNames.table.get(gndName) != null ? 
						(String) GameContext.files.resNames.table.get(gndName) : gndName;
		
		String gndPath = "data\\" + gndCacheName;
		
		byte[] data = GameContext.files.grf.readBytes(gndPath);
		
		// The GND bytes are decoded into the atlas, which supplies the texture names, tiles,
		// per-cell records and index data used below.
		PcmReader reader = new PcmReader(new ByteArrayInputStream(data));
		BufferSource atlas = new BufferSource();
		
		try {
			atlas.read(reader, rswImpl, GlobalConfig.settings);
			reader.close();
		} catch (IOException e1) {
			Logger.error(e1.toString()); return;
		}
		
		tileRenderer = new TileRenderer();
		
		// View range: 45 - 51%
		GameContext.progress.report(45);
		// Ground textures go into the tile renderer's packer, not the model packer.
		TexturePacker packer = tileRenderer.texturePacker;
		tileRenderer.tileNames = new String[atlas.textureNameBytes.length];
		// The guard avoids a division by zero on maps with no textures. With 6 textures tic is
		// 100, so texture 5 reports 5 * 100 / 100 + 45 = 50, which keeps progress between 45 and
		// 51.
		int tic = atlas.textureNameBytes.length > 0 ? 600 / atlas.textureNameBytes.length : 0;
		for (int i = 0; i < atlas.textureNameBytes.length; i++) {
			tileRenderer.tileNames[i] = DigestHolder.toText(
					atlas.textureNameBytes[i], 1).trim();
			
			String path = "data\\texture\\" + tileRenderer.tileNames[i];

			byte[] tex;
			try {
				tex = GameContext.files.grf.readBytes(path);
			} catch (ResourceNotFoundException e) {
				// A missing texture is replaced by black.bmp but still registered under its own
				// name, so tile lookups by name still succeed.
				tex = GameContext.files.grf.readBytes("data\\texture\\black.bmp");
			}

			DecodedImage texture = ImageDecoder.decode(path, tex);
			packer.add(texture.colors, null, texture.width, texture.height, tileRenderer.tileNames[i]);

			GameContext.progress.report(i * tic / 100 + 45);
		}
		
		if (!headless) {
			// Decode ground chunks
			// View range: 51 - 65%
			GameContext.progress.report(51);
			
			GameContext.progress.report(51);
			tileRenderer.scale = atlas.gndHeader.scale;
			tileRenderer.width = atlas.gndHeader.width;
			tileRenderer.height = atlas.gndHeader.height;
			
			// Counts the faces: each cell adds one for its top and one each for an east or south
			// side it references.
			int gndVertexCount = 0;
			for (int z = 0; z < tileRenderer.height; z++) {
				for (int x = 0; x < tileRenderer.width; x++) {
					if (atlas.records[tileRenderer.width * z + x].tileId >= 0)
						gndVertexCount++;
					if (atlas.records[tileRenderer.width * z + x].eastId >= 0)
						gndVertexCount++;
					if (atlas.records[tileRenderer.width * z + x].southId >= 0)
						gndVertexCount++;
				}
			}
			
			// Each face takes 4 vertices of 4 floats and 6 indices. The buffers are sized for the
			// whole map and reused for every chunk, so any single chunk fits.
			float[] vb = new float[gndVertexCount * 4 * 4];
			short[] ib = new short[gndVertexCount * 6];
			float[] cb = new float[gndVertexCount * 4 * 4];
			
			FloatBuffer vbb = FloatBuffer.wrap(vb);
			ShortBuffer ibb = ShortBuffer.wrap(ib);
			FloatBuffer cbb = FloatBuffer.wrap(cb);
			
			// Rounds up to whole 8 by 8 chunks; for example a width of 250 gives 31 + 1 = 32
			// chunks across.
			tileRenderer.chunksX = tileRenderer.width / 8 + (tileRenderer.width % 8 > 0 ? 1 : 0);
			tileRenderer.chunksY = tileRenderer.height / 8 + (tileRenderer.height % 8 > 0 ? 1 : 0);
			tileRenderer.chunks = new GroundChunk[tileRenderer.chunksX * tileRenderer.chunksY];
			
			GameContext.progress.report(52);
			
			// Example: 32 chunk rows give 40, so row 31 reports 40 * 31 / 100 + 51 = 63.
			int percentPerChunk = 1300 / tileRenderer.chunksY;

			for (int y = 0; y < tileRenderer.chunksY; y++) {
				for (int x = 0; x < tileRenderer.chunksX; x++) {
					vbb.position(0);
					cbb.position(0);
					ibb.position(0);
					
					// The end is clamped to the map edge, so the last chunk of a 250-wide map
					// covers columns 248 and 249.
					int start_x = x * 8, end_x = Math.min(start_x + 8, tileRenderer.width); // Iterate 8 tiles across
					int start_z = y * 8, end_z = Math.min(start_z + 8, tileRenderer.height);
					
					BoundingBox bounds = new BoundingBox();
					for (int z = start_z; z < end_z; z++) {
						for (int col = start_x, row = z; col < end_x; col++) {
							BufferRecord bufferRecord0 = atlas.records[tileRenderer.width * row + col];
							float cxPos = col, czPos = row;
							
							// Heights are negated. Each corner's fourth value is a placeholder
							// that is later replaced by the texture layer.
							if (bufferRecord0.tileId >= 0) {
								// Draw ground face
								float[] tl = new float[] { tileRenderer.fromCenterX(cxPos), -bufferRecord0.heightBL, tileRenderer.fromCenterY(czPos), 0 };
								float[] tr = new float[] { tileRenderer.fromCenterX(cxPos + 1), -bufferRecord0.heightBR, tileRenderer.fromCenterY(czPos), 0 };
								float[] br = new float[] { tileRenderer.fromCenterX(cxPos), -bufferRecord0.heightTL, tileRenderer.fromCenterY(czPos + 1), 0 };
								float[] bn = new float[] { tileRenderer.fromCenterX(cxPos + 1), -bufferRecord0.heightTR, tileRenderer.fromCenterY(czPos + 1), 0 };
								
								tileRenderer.putTile(atlas.tiles[bufferRecord0.tileId], vbb, ibb, cbb, tl, tr, br, bn, bounds);
							}
							// The east side joins this cell's right edge heights to the
							// neighbour's left edge heights; it is skipped on the last column
							// because that neighbour does not exist.
							if (bufferRecord0.eastId >= 0 && col + 1 < tileRenderer.width) {
								// Draw face to the east
								BufferRecord bufferRecord1 = atlas.records[tileRenderer.width * row + col + 1];
								float[] tl = new float[] { tileRenderer.fromCenterX(cxPos + 1), -bufferRecord0.heightBR, tileRenderer.fromCenterY(czPos), 0 };
								float[] tr = new float[] { tileRenderer.fromCenterX(cxPos + 1), -bufferRecord1.heightBL, tileRenderer.fromCenterY(czPos), 0 };
								float[] br = new float[] { tileRenderer.fromCenterX(cxPos + 1), -bufferRecord0.heightTR, tileRenderer.fromCenterY(czPos + 1), 0 };
								float[] bn = new float[] { tileRenderer.fromCenterX(cxPos + 1), -bufferRecord1.heightTL, tileRenderer.fromCenterY(czPos + 1), 0 };
								GndTile tile = atlas.tiles[bufferRecord0.eastId];

								// The mirrored flag is set only around this call, so only east
								// faces are built mirrored.
								tileRenderer.mirrored = true;
								tileRenderer.putTile(tile, vbb, ibb, cbb, tl, tr, br, bn, bounds);
								tileRenderer.mirrored = false;
							}
							// The south side joins this cell's top heights to the bottom heights
							// of the next row; it is skipped on the last row.
							if (bufferRecord0.southId >= 0 && row + 1 < tileRenderer.height) {
								// Draw face to the south
								BufferRecord bufferRecord1 = atlas.records[tileRenderer.width * (row + 1) + col];
								float[] tl = new float[] { tileRenderer.fromCenterX(cxPos), -bufferRecord0.heightTL, tileRenderer.fromCenterY(czPos + 1), 0 };
								float[] tr = new float[] { tileRenderer.fromCenterX(cxPos + 1), -bufferRecord0.heightTR, tileRenderer.fromCenterY(czPos + 1), 0 };
								float[] br = new float[] { tileRenderer.fromCenterX(cxPos), -bufferRecord1.heightBL, tileRenderer.fromCenterY(czPos + 1), 0 };
								float[] bn = new float[] { tileRenderer.fromCenterX(cxPos + 1), -bufferRecord1.heightBR, tileRenderer.fromCenterY(czPos + 1), 0 };
								GndTile tile = atlas.tiles[bufferRecord0.southId];
								
								tileRenderer.putTile(tile, vbb, ibb, cbb, tl, tr, br, bn, bounds);
							}
						}
					}
					
					bounds.finish();
					tileRenderer.chunks[tileRenderer.chunksX * y + x] = new GroundChunk();
					// Copies only up to each buffer's position, so every chunk keeps just its own
					// faces before the shared buffers are rewound.
					tileRenderer.chunks[tileRenderer.chunksX * y + x].vertices = FloatBuffer.wrap(Arrays.copyOf(vbb.array(), vbb.position()));
					tileRenderer.chunks[tileRenderer.chunksX * y + x].indices = ShortBuffer.wrap(Arrays.copyOf(ibb.array(), ibb.position()));
					tileRenderer.chunks[tileRenderer.chunksX * y + x].colors = FloatBuffer.wrap(Arrays.copyOf(cbb.array(), cbb.position()));
					tileRenderer.chunks[tileRenderer.chunksX * y + x].bounds = bounds;
				}
				

				GameContext.progress.report(percentPerChunk * y / 100 + 51);
			}
			
			GameContext.progress.report(65);
		}
		
		// Initialize lightmap
		SpriteData rawLm = rswImpl.terrain;
		this.lightData = rawLm == null ? 
				null : new LightData(tileRenderer, atlas, rawLm, tileRenderer.texturePacker, 65, 10, headless);
		// A LightData that produced no lightmap is dropped, so later code only needs a null check.
		if (this.lightData != null && this.lightData.lightmap == null)
			this.lightData = null;

		this.indices = atlas.indices;
		indexCount = atlas.indexCount;
		vertexCount = atlas.vertexCount;
		
		this.mapName = map;

		GlMatrix mappings = GameContext.files.mappings;
		// Maps whose RSW name is in the mappings set get no minimap.
		isListed = ((HashSet) mappings.data).contains(map + ".rsw");
		
		if (!isListed) {
			try {
				this.miniMap = new MiniMap(
					map, this.texturePacker, new Point(tileRenderer.width * 2, tileRenderer.height * 2));
			} catch (Throwable t) {
				this.miniMap = null;
			}
		}
		
		if (headless) {
			return;
		}
		
		// Parse GAT cell data
		byte[] fileData = GameContext.files.grf.readBytes(gatPath);

		GatMap gatImpl = new GatMap();
		long parseStart = System.currentTimeMillis();
		System.out.println("Parsing GAT...");

		// GAT fields are little-endian.
		ByteBuffer buffer = ByteBuffer.wrap(fileData).order(ByteOrder.LITTLE_ENDIAN);
		buffer.get(gatImpl.magic);

		boolean parseSuccessful = true;
		
		if (DigestHolder.toText(gatImpl.magic, 2).compareTo("GRAT") != 0) {
			System.err.println("Incorrect GAT magic: " + DigestHolder.toText(gatImpl.magic, 2));
			parseSuccessful = false;
		} else {
			// Skips the two bytes that follow the magic before the width and height.
			buffer.get(); buffer.get();
			gatImpl.width = buffer.getInt();
			gatImpl.height = buffer.getInt();
			
			// Dimensions outside 1 to 10000 are rejected before any arrays are allocated.
			if (gatImpl.width < 1 || gatImpl.width > 10000 || gatImpl.height < 1 || gatImpl.height > 10000) {
				System.err.println("Incorrect GAT block count: {" + gatImpl.width + "," + gatImpl.height + "}");
				parseSuccessful = false;
			} else {
				// cellValues and heights share one array, and cells and types share another, so
				// writing through either name updates both.
				gatImpl.cellValues = gatImpl.heights = new float[gatImpl.width * gatImpl.height * 4];
				gatImpl.cells = gatImpl.types = new byte[gatImpl.width * gatImpl.height];

				// Each cell reads four corner heights, one type byte and then skips three bytes:
				// 20 bytes per cell.
				for (int i = 0; i < gatImpl.types.length; i++) {
					for (int j = 0; j < 4; j++) {
						gatImpl.heights[i * 4 + j] = buffer.getFloat();
					}
					
					gatImpl.types[i] = buffer.get();
					buffer.position(buffer.position() + 3);
				}

				System.out.println("Parsing GAT complete in " + (System.currentTimeMillis() - parseStart) + " ms");
			}
		}
		
		if (!parseSuccessful) {
			Logger.error("Failed to init GAT: " + gatPath);
			return;
		}
		
		this.gatData = gatImpl;
		
		// Prototype buffers are prepared only after the GAT succeeds; a GAT failure returns before
		// this with the models unprepared.
		for (RsmModel prototype : models) {
			prototype.prepareBuffers(texturePacker);
			prototype.cache = null;
		}

		// Map tile texture coordinates into the packed texture
		TileRenderer tileRenderer = this.tileRenderer;
		int pixel = GlobalConfig.halfPixel ? 1 : 0;
		
		for (GroundChunk chunk : tileRenderer.chunks) {
			float[] chunkColors = chunk.colors.array();
			float[] chunkVertices = chunk.vertices.array();
			
			// Both arrays use a stride of 4, so the same index i addresses one vertex in each.
			// Before this loop the third color value holds the tile's name index.
			for (int i = 0; i < chunkColors.length; i += 4) {
				TextureEntry entry = tileRenderer.texturePacker.getEntry(tileRenderer.tileNames[(int)chunkColors[i + 2]]);
				
				// Scales the tile-relative coordinate by the packed size, less one when halfPixel
				// is set; for example width 256, pixel 1 and 0.5 give 127.5.
				chunkColors[i + 0] = (float) (entry.width - pixel) * chunkColors[i + 0];
				chunkColors[i + 1] = (float) (entry.height - pixel) * chunkColors[i + 1];
				
				chunkColors[i + 2] = entry.u;
				chunkColors[i + 3] = entry.v;
				// Replaces the vertex's placeholder fourth value with the texture's layer in the
				// packer.
				chunkVertices[i + 3] = entry.layer;
			}
			
			// The rewritten arrays are moved into direct buffers and rewound to 0, ready to be
			// read from the start.
			chunk.colors = Tools.toFloatBuffer(ByteBuffer.allocateDirect(chunkColors.length * 4));
			chunk.colors.put(chunkColors);
			chunk.colors.position(0);
			
			chunk.vertices = Tools.toFloatBuffer(ByteBuffer.allocateDirect(chunkVertices.length * 4));
			chunk.vertices.put(chunkVertices);
			chunk.vertices.position(0);
		}
		
		GameContext.progress.report(90);
		
		if (lightData != null) {
			lightData.bind(tileRenderer.texturePacker);
			// Three floats per lightmap name: its packed u, v and layer.
			lightData.colors = new float[lightData.names.length * 3];
			for (int i = 0; i < lightData.names.length; i++) {
				TextureEntry entry = tileRenderer.texturePacker.getEntry(lightData.names[i]);
				lightData.colors[i * 3 + 0] = entry.u;
				lightData.colors[i * 3 + 1] = entry.v;
				lightData.colors[i * 3 + 2] = entry.layer;
			}
		}
		
		
		GameContext.progress.report(100);
		
		System.currentTimeMillis();
	}
	
	/**
	 * Whether the map has finished loading: its GAT is parsed.
	 */
	public boolean isReady () {
		// Every failed load path returns before gatData is assigned, and headless loads never
		// assign it.
		return this.gatData != null;
	}

	/**
	 * Checks whether either state is active.
	 */
	public boolean isStateActive () {
		// Each non-zero state is recorded before it is tested. stateA counts as active unless it
		// is 4, and a true result here returns without recording stateB.
		if (stateA != 0) {
			ActionTable.record(stateA);
			if (stateA != 4)
				return true;
		}
		
		if (stateB != 0) {
			ActionTable.record(stateB);
			
			// stateB counts as active unless it is 8, 9, 19 or 20.
			if (stateB != 9 && stateB != 19 && stateB != 20 && stateB != 8)
				return true;
		}
		
		return false;
	}


	public float heightAt(float x, float y) {
		// Returns 30 when no GAT or ground renderer exists, and 0 when the point falls outside
		// every cell.
		if (this.gatData == null || tileRenderer == null) return 30f;

		float xF = tileRenderer.toCenterX(x), yF = tileRenderer.toCenterY(y);
		int xI = (int)xF, yI = (int)yF;

		PositionData cell = gatData.cellAt(xI, yI);
		float yPos = 0;

		if (cell != null) {
			float cellX = xF - xI, cellY = yF - yI;

			// The fractional position picks one of the cell's two triangles. Example: h0 = 2, h1 =
			// 4 and h3 = 6 at (0.25, 0.25) give rSlope 2, rDepth 4 and lDepth 2, so the result is
			// -(2 + 1 + 0.5) = -3.5.
			float rSlope = cellX + cellY < 1 ?
					cell.h0 : cell.h1 - (cell.h2 - cell.h3);

			float rDepth = cell.h3 - rSlope;
			float lDepth = cell.h1 - rSlope;

			yPos = rSlope + cellX * rDepth;
			yPos = (yPos + cellY * lDepth) * -1;
		}

		return yPos;
	}
	
	public boolean isSpecialState () {
		// True when stateA maps to 3 in the action table; otherwise it is true only when stateB
		// maps to 7, 8 or 18.
		switch (ActionTable.lookup(stateA)) {
			case 3:
				return true;
			default: switch (ActionTable.lookup(stateB)) {
				case 7:
				case 8:
				case 18:
					return true;
			} break;
		}

		return false;
	}
}
