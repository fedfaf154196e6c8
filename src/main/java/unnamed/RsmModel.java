/*
 * Parses a binary model resource, read by name through the app's asset source, into per-mesh
 * transforms, animation keys, a bounding box and flat float arrays for drawing. It also registers
 * any textures the atlas table lacks. load checks the header and counts, then reads every mesh.
 * Unless the model is a collider, it then collects keys and runs calcMeshTransform from mesh 0 to
 * chain parent transforms and grow the bounding box. Last, it flattens the textured triangles into
 * vertex, mesh-index and uv arrays. prepareBuffers must run later, after the textures are
 * registered, to turn the uv data into atlas coordinates and copy all three arrays into direct
 * buffers.
 */
package unnamed;

import android.graphics.Point;
import android.opengl.Matrix;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Arrays;

public class RsmModel {

	/**
	 * Stays 0 for colliders; otherwise load sets it to the file's frame count only when some mesh
	 * has more than one key, else to 1.
	 */
	public int frameCount = 0;
	/**
	 * One transform per stored mesh, indexed like the decoded mesh list; calcMeshTransform fills
	 * it and its top-level call then shifts every entry by the bounding box.
	 */
	public GlMatrix [] matrices;
	public BoundingBox boundingBox;
	public RotationKeyFrame [][] rotationFrames;
	public PathData [][] pathData;
	public PosKeyframe [][] posKeyframes;
	public String [] textureNames;
	public String name;
	/**
	 * Index of each mesh's parent in the same list; mesh 0 gets -1, and a mesh never reached from
	 * mesh 0 keeps 0.
	 */
	public int [] parentIndices;
	
	/**
	 * Four floats per triangle corner: x, y, z and a fourth slot that load leaves at 0 and
	 * prepareBuffers sets to the atlas page. It is heap-backed after load, since prepareBuffers
	 * reads its array.
	 */
	public FloatBuffer vertexBuffer;
	/**
	 * One float per triangle corner, holding the index of the mesh the corner came from.
	 */
	public FloatBuffer objectBuffer;
	/**
	 * Four floats per corner: u, v, texture index and 0 after load; prepareBuffers turns them into
	 * scaled u, scaled v, atlas x and atlas y.
	 */
	public FloatBuffer uvBuffer;
	/**
	 * Direct copy of the vertex data, made only by prepareBuffers.
	 */
	public FloatBuffer positionBuffer;
	/** Decoding data kept until the prototype's textures are bound; MapLoader drops it then. */
	public Object cache;

	/**
	 * Reads in file order, so each read depends on the size of the field before it; any count
	 * outside its check throws a RuntimeException. With isCollider true only the texture names are
	 * kept and missing textures registered; transforms, animation keys and draw arrays are
	 * skipped.
	 */
	public static RsmModel load(String modelName, TexturePacker table, boolean isCollider) {
		RsmModel result = new RsmModel();
		result.name = modelName;
		AssetSource source = AppContext.sender.assetSource;
		String resourcePath = "data\\model\\" + result.name;
		byte[] resource = source.readBytes(resourcePath);
		if (resource == null) {
			ErrorLog.log("Failed to load GRF resource for map object prototype " + result.name);
			throw null;
		}
		
		DecodeState state = new DecodeState();
		ByteBuffer buffer = ByteBuffer.wrap(resource).order(ByteOrder.LITTLE_ENDIAN);
		buffer.get(state.header);
		
		String sig = StringCodec.bytesToString(state.header, 2);
		if (sig.compareTo("GRSM") != 0) {
			throw new RuntimeException("Invalid RSM magic:" + StringCodec.bytesToString(state.header, 2));
		}
		state.major = buffer.get();
		// The two version bytes fold into one number, e.g. bytes 1 and 4 give 1.4, and that number
		// decides which optional fields are read below.
		state.version = state.major + buffer.get()/10.0;
		state.frameCount = buffer.getInt();
		buffer.getInt();
		if(state.version >= 1.4) {
			buffer.get();
		}
		buffer.get(state.reserved);
		state.textureCount = buffer.getInt();
		
		// Парсинг текстур
		if (state.textureCount < 1 || state.textureCount > 50) {
			throw new RuntimeException("Invalid RSM textures number: " + state.textureCount);
		}
		state.textures = new ByteBuffer2 [state.textureCount];
		for(int i=0;i<state.textureCount;++i) {
			state.textures[i] = new ByteBuffer2(state);
			buffer.get(state.textures[i].buffer);
		}
		
		// Парсинг меш-объектов
		buffer.get(state.rootNameBytes);
		int meshesNum = buffer.getInt();
		if (meshesNum < 1) {
			throw new RuntimeException("Invalid RSM meshes count: " + meshesNum);
		}
		// Meshes past the fiftieth are still read, so the buffer position stays right, but they
		// are not stored.
		state.meshes = new LengthTable[Math.min(meshesNum, 50)];
		
		for(int i=0;i<meshesNum;++i) {
			LengthTable mesh = new LengthTable(state);
			
			buffer.get(mesh.nameBytes);
			buffer.get(mesh.parentNameBytes);
			
			// Парсинг текстур в меш-объекте
			int texturesNum = buffer.getInt();
			if (texturesNum < 0 || texturesNum > 50) {
				throw new RuntimeException("Invalid RSM textures count: " + texturesNum);
			}
			mesh.textureIndices = StringTable.readInts(buffer, texturesNum);
			
			// Twelve floats: the first nine act as three rows that scale x, y and z, and the last
			// three as an added translation.
			float[] offsetMatrix = StringTable.readFloats(buffer, 3 * 4);
			mesh.posFrames = new PosKeyframe[1];
			mesh.posFrames[0] = new PosKeyframe(state, StringTable.readFloats(buffer, 3));
			float rotationAngle = buffer.getFloat();
			float [] rotationAxis = StringTable.readFloats(buffer, 3);
			mesh.pathFrames = new PathData[1];
			mesh.pathFrames[0] = new PathData(state, StringTable.readFloats(buffer, 3));
			
			// Парсинг вершин
			int verticesNum = buffer.getInt();
			if (verticesNum < 0) {
				throw new RuntimeException("Invalid RSM vertices count: " + verticesNum);
			}
			// защита от переполнения при умножении
			if (verticesNum * 3 < 0) {
				throw new RuntimeException("Invalid RSM vertices count: " + verticesNum);
			}

			float[] src = new float[4];
			src[3] = 1.0f;
			
			mesh.vertices = StringTable.readFloats(buffer, 3 * verticesNum);
			// Bakes the offset matrix into the vertices in place, e.g. vertex (1, 0, 0) becomes
			// offsetMatrix[0..2] plus offsetMatrix[9..11].
			for(int vx = 0;vx<verticesNum; ++vx) {
				System.arraycopy(mesh.vertices, vx * 3, src, 0, 3);
				for(int c=0;c< 3;++c) {
					mesh.vertices[vx * 3 + c] = src[0]*offsetMatrix[c] + src[1]*offsetMatrix[c+3] +
							src[2]*offsetMatrix[c+2*3] + offsetMatrix[c+3*3];
				}
			}
			
			// Парсинг текстур-координат
			int texcoordNum = buffer.getInt();
			// Each texcoord takes at least one byte, so a count above the remaining bytes is
			// rejected before the array is allocated.
			if (texcoordNum < 0 || texcoordNum > buffer.remaining()) {
				throw new RuntimeException("Invalid RSM texcoord sets count: " + texcoordNum);
			}
			mesh.texCoords = new Vec2 [texcoordNum];
			for (int j = 0; j < texcoordNum; ++j) {
				mesh.texCoords [j] = new Vec2(mesh, buffer);
			}

			// Парсинг полигонального меша из треугольников
			int trianglesNum = buffer.getInt();
			if (trianglesNum < 0) {
				throw new RuntimeException("Invalid RSM faces count: " + trianglesNum);
			}
			mesh.faces = new ShortTable[trianglesNum];
			for(int fi=0;fi<trianglesNum;++fi)
				mesh.faces[fi] = new ShortTable(mesh, buffer, mesh.textureIndices);// Прочитали полностью информацию про треугольник
			
			// Парсинг ключей анимации вращения
			int rotationFramesNum = buffer.getInt();
			if (rotationFramesNum < 0) {
				throw new RuntimeException("Invalid RSM rotation frames count: " + rotationFramesNum);
			}
			// With no keys in the file, one key is built from the static angle and axis read
			// above, so rotationFrames[0] always exists for calcMeshTransform.
			if( rotationFramesNum > 0 ) {
				mesh.rotationFrames = new RotationKeyFrame [rotationFramesNum];
				for (int j = 0; j < rotationFramesNum; ++j)
					mesh.rotationFrames [j] = new RotationKeyFrame(mesh.owner, buffer);
			} else {
				mesh.rotationFrames = new RotationKeyFrame [1];
				mesh.rotationFrames [0] = new RotationKeyFrame(mesh.owner, rotationAngle, rotationAxis);
			}

			if(i < 50)
				state.meshes[i] = mesh;
		}
		
		// Парсинг дополнительных ключей анимации смещения
		if (state.version >= 1.5) {
			int posFramesNum = buffer.getInt();
			// Each key takes 16 bytes (an id and three floats), so the count is capped by the
			// bytes left in the buffer.
			if (posFramesNum > buffer.remaining() / (4 * 4)) {
				throw new RuntimeException("Invalid RSM posframes count: " + posFramesNum);
			}
			if(posFramesNum>0) {
				state.posFrames = new PosKeyframe[posFramesNum];
				for (int j = 0; j < posFramesNum; ++j) {
					state.posFrames[j] = new PosKeyframe(state);
					if ((state.posFrames [j].frameId = buffer.getInt()) < 0) {
						throw new RuntimeException("Invalid RSM posframe ID: " + state.posFrames [j].frameId);
					}
					state.posFrames [j].position = new float [3];
					for (int i = 0; i < 3; ++i) {
						state.posFrames [j].position [i] = buffer.getFloat();
					}
				}
			}
		}
		
		// Пропуск данных объектов
		state.objectCount = buffer.getInt();
		// Each object record takes at least nine floats, 36 bytes; the records are read only to
		// move past them.
		if (state.objectCount < 0 || state.objectCount > buffer.remaining() / (9 * 4)) {
			throw new RuntimeException("Invalid RSM objects count: " + state.objectCount);
		}
		state.objects = new FileTable[state.objectCount];
		for (int i = 0; i < state.objectCount; ++i) {
			state.objects [i] = new FileTable(state);
			
			buffer.getFloat();
			buffer.getFloat();
			buffer.getFloat();
			
			buffer.getFloat();
			buffer.getFloat();
			buffer.getFloat();
			
			buffer.getFloat();
			buffer.getFloat();
			buffer.getFloat();
			// Version 1.3 and above add one int to each object record.
			if (state.version >= 1.3) {
				buffer.getInt();
			}
		}
		
		if (!isCollider) {
			result.matrices = new GlMatrix [state.meshes.length];
			result.boundingBox = new BoundingBox();
			result.rotationFrames = new RotationKeyFrame [state.meshes.length][];
			result.posKeyframes = new PosKeyframe [state.meshes.length][];
			result.pathData = new PathData [state.meshes.length][];
			result.parentIndices = new int[state.meshes.length];

			boolean isAnimated = false;
			result.parentIndices[0] = -1;
			for (int i = 0; i < state.meshes.length; i++) {
				result.posKeyframes [i] = state.meshes [i].posFrames;
				result.rotationFrames [i] = state.meshes [i].rotationFrames;
				result.pathData [i] = state.meshes [i].pathFrames;

				// Position and path arrays are always one entry long here, so only a mesh with
				// several rotation keys marks the model animated.
				if (result.posKeyframes [i].length > 1 ||
					result.rotationFrames [i].length > 1 ||
					result.pathData [i].length > 1) {
					isAnimated = true;
				}
			}
			result.frameCount = isAnimated && state.frameCount > 0 ? state.frameCount : 1;
			
			GlMatrix identity = GlMatrix.identity();
			// Mesh 0 is taken as the root; the walk from it fills matrices, parentIndices and the
			// bounding box for every mesh it can reach.
			result.calcMeshTransform(state, 0, identity, 0);
		}
		
		// Подгрузка необходимых текстур в табличку с текстурками
		result.textureNames = new String [state.textures.length];
		String[] loadQueue = new String[state.textures.length];
		String[] texturePathQueue = new String[state.textures.length];
		int loadCount = 0;
		
		for (int i = 0; i < state.textures.length; ++i) {
			result.textureNames[i] = StringCodec.bytesToString(state.textures[i].buffer, 1);
			
			// Only names the table lacks are queued, so a texture already registered by an earlier
			// model is not decoded again.
			if (!table.contains(result.textureNames[i])) {
				loadQueue[loadCount] = result.textureNames[i];
				texturePathQueue[loadCount] = "data\\texture\\" + 
						result.textureNames[i];
				++loadCount;
			}
		}
		
		if (loadCount != 0) {
			String [] paths = Arrays.copyOf(texturePathQueue, loadCount);

			for (int i = 0; i < paths.length; ++i) {
				byte[] textureData = AppContext.sender.assetSource.readBytes(paths[i]);
				if (textureData == null) {
					ErrorLog.log("Failed to load texture " + paths[i]);
					throw null;
				}

				DecodedImage decoded = ImageDecoder.decode(paths[i], textureData);
				// The decoded image's offset x and y go to the table together with the pixel data
				// and the texture name.
				Point offset = (ImagePoint) decoded.offset;
				table.register(decoded.colors, decoded.alphas, offset.x, 
						offset.y, loadQueue[i]);
			}
		}

		if (!isCollider) {
			// Создание массивов для рисования меш-объекта на OpenGL
			int fsi = 0;
			for (int i = 0; i < state.meshes.length; ++i) {
				// Room is sized for three corners per face, including faces skipped below, whose
				// slots stay zero at the end of the arrays.
				fsi += state.meshes[i].faces.length * 3;
			}

			// массив флоатовых значений координат вершин мешей
			float[] varr = new float[fsi * 4];
			// массив флоатовых значений текстурных координат
			float[] tarr = new float[fsi * 4];
			// массив соответствия вершины индексу меша, к которому она относится
			float[] narr = new float[fsi];
			// счетчики заполняющихся данных в массивах
			int vi = 0, ti = 0, ni = 0;

			for (int n = 0; n < state.meshes.length; n++) {
				// разворачивание вершин в сплошной массив
				float[] vertices = new float[state.meshes[n].vertices.length];
				float[] srcVert = new float[4];
				
				for (int i = 0; i < vertices.length; i += 3) {
					System.arraycopy(state.meshes[n].vertices, i, srcVert, 0, 3);
					vertices[i + 0] = srcVert[0];
					vertices[i + 1] = srcVert[1];
					vertices[i + 2] = srcVert[2];
				}

				for (int i = 0; i < state.meshes[n].faces.length; i++) {
					if(state.meshes[n].faces[i].textureId < 0)
						continue; // пропускаем полигоны, без текстуры
					// Negative ids were skipped above, so only ids past the end of the texture
					// list remain to be rejected.
					if (state.meshes[n].faces[i].textureId >= state.textures.length) {
						throw new RuntimeException("Invalid RSM face texture ID: " + state.meshes[n].faces[i].textureId);
					}
					
					// заполнение координат вершин
					for (int j = 0; j < 3; j++) {
						// Indices count whole vertices, so times 3 gives the float offset; e.g.
						// index 5 reads floats 15 to 17, which must lie inside the mesh's array.
						int vertIdx = state.meshes[n].faces[i].vertexIndices[j] * 3;
						if (vertIdx < 0 || vertIdx + 2 >= vertices.length) {
							throw new RuntimeException("Invalid RSM face vertex index: " + state.meshes[n].faces[i].vertexIndices[j]);
						}
						varr[vi + 0] = vertices[vertIdx + 0];
						varr[vi + 1] = vertices[vertIdx + 1];
						varr[vi + 2] = vertices[vertIdx + 2];
						// Steps by 4 though only three floats are written, leaving the fourth slot
						// for the atlas page.
						vi += 4;
						// соответствуем вершину, запоминаем индекс меша
						narr[ni++] = n;
						} 

					// заполняем текстурные координаты
					for (int j = 0; j < 3; j++) {
						short uv = state.meshes[n].faces[i].uvIndices[j];
						if (uv < 0 || uv >= state.meshes[n].texCoords.length) {
							throw new RuntimeException("Invalid RSM face texcoord index: " + uv);
						}
						tarr[ti + 0] = state.meshes[n].texCoords[uv].x;
						tarr[ti + 1] = state.meshes[n].texCoords[uv].y;
						// The texture index stays in the third slot until prepareBuffers replaces
						// it with the atlas position.
						tarr[ti + 2] = state.meshes[n].faces[i].textureId;
						ti += 4;
					}
				}
			}

			// Заполнение буфера вершин
			result.vertexBuffer = FloatBuffer.wrap(varr);
			result.vertexBuffer.position(0);

			// Заполнение буфера вершин из номеров мешей, к которым они относятся
			result.objectBuffer = FloatBuffer.wrap(narr);
			result.objectBuffer.position(0);

			// Заполнение буфера текстурных координат
			result.uvBuffer = FloatBuffer.wrap(tarr);
			result.uvBuffer.position(0);

		}
		
		return result;
	}

	
	
	// Эта рекурсивная функция считает абсолютные смещения меш-объектов в rsm модельке.
	// Смещения каждого меша в модельке складывается из позиции и поворота его родительского меша в нулевой анимационный кадр
	// этого родительского меша. Отсюда понятно, что смещение самого первого в списке меш-объекта равно identity матрице.
	public void calcMeshTransform(DecodeState state, int meshIndex, GlMatrix parentTransform, int iteration) {
		if (iteration > 20) {
			throw new RuntimeException("Infinity loop in calc mesh transformation, rsm=" + StringCodec.bytesToString(state.rootNameBytes, 1));
		}
		LengthTable mesh = state.meshes [meshIndex];
		// The parent matrix is copied so every sibling starts from the same unmodified parent
		// transform.
		GlMatrix transform = GlMatrix.copy(parentTransform);
		Matrix.translateM((float[]) transform.data, 0, mesh.posFrames [0].position [0], mesh.posFrames [0].position [1], mesh.posFrames [0].position [2]); //трансформация позиции меша
		transform.applyQuaternion(mesh.rotationFrames [0].values); // укладываем матрицу в позицию поворота
		
		float[] translation = new float[3];
		
		// трансляция (смещение) меша
		translation[0] = mesh.pathFrames [0].translation [0];
		translation[1] = mesh.pathFrames [0].translation [1];
		translation[2] = mesh.pathFrames [0].translation [2];
		transform.multiplyBy(GlMatrix.translate(translation));
		
		// Ищем и обновляем Bounding Box по вертексам
		float[] vertex = new float[4];
		float[] srcVertex = new float[4];
		// w is 1 so the matrix's translation applies to the point.
		srcVertex[3] = 1.0f;
		
		for (int i = 0; i < mesh.vertices.length / 3; ++i) {
			System.arraycopy(mesh.vertices, i * 3, srcVertex,
					0, 3);
			Matrix.multiplyMV(vertex, 0, (float[]) transform.data, 0, srcVertex, 0);
			
			for(int j = 0; j < 3; ++j) {
				if(boundingBox.max[j] < vertex[j])
					boundingBox.max[j] = vertex[j];
				if(boundingBox.min[j] > vertex[j])
					boundingBox.min[j] = vertex[j];
			}
		}
		
		matrices [meshIndex] = transform;
		
		String name = StringCodec.bytesToString(mesh.nameBytes, 
				1);
		String parentName = StringCodec.bytesToString(mesh.parentNameBytes, 1);
		if (!name.equals(parentName))
			for (int i = 0; i < state.meshes.length; i++)
				if (name.equals(StringCodec.bytesToString(state.meshes [i].parentNameBytes,
						1)))
				{
					parentIndices [i] = meshIndex;
					calcMeshTransform(state, i, transform, iteration + 1);
				}
		
		// Нормализуем bounding box и матрицы вершин мешей тоже
		if (iteration == 0) {
			boundingBox.normalize();
			
			for (GlMatrix matrice : matrices) {
				float[] mat = (float[]) matrice.data;
				// Elements 12 to 14 are the translation of the column-major matrix; subtracting
				// the box top on y puts the model's highest point at y 0.
				mat[12] -= boundingBox.offset[0];
				mat[13] -= boundingBox.max[1];
				mat[14] -= boundingBox.offset[2];
			}
		}
	}

	/**
	 * Needs a non-collider load and the model's textures already in the table. It rewrites the uv
	 * array in place and sets each vertex's fourth slot to its atlas page. It then copies the
	 * three arrays into direct buffers, as OpenGL vertex pointers need; vertexBuffer keeps the
	 * edited heap array and positionBuffer gets the direct copy.
	 */
	public void prepareBuffers(TexturePacker table) {
		float[] vArr = vertexBuffer.array();
		float[] oArr = objectBuffer.array();
		float[] tArr = uvBuffer.array();
		
		objectBuffer = Tools.toFloatBuffer(ByteBuffer.allocateDirect(oArr.length * Float.BYTES));
		objectBuffer.put(oArr);
		objectBuffer.position(0);

		// With filtered textures one texel is taken off the size, e.g. u 0.5 on a 64-wide texture
		// scales to 31.5 instead of 32.
		int tcut = Config.graphics_FilteredTextureSupported ? 1 : 0;

		int ladt = -1;
		TextureEntry n = null;
		for (int i = 0, l = tArr.length; i < l; i += 4) {
			String tname;

			// Looks a texture up only when the id differs from the previous corner's, so a run of
			// faces on one texture shares a single lookup.
			if ((int) tArr [i + 2] != ladt) {
				ladt = (int) tArr [i + 2];

				tname = textureNames [ladt];
				n = table.find(tname); 
			}
			
			// When the table cannot find the name, that corner keeps its raw uv and texture index.
			if (n != null) {
				tArr [i + 0] *= (float)(n.width - tcut);
				tArr [i + 1] *= (float)(n.height - tcut);
				tArr [i + 2] = n.atlasX;
				tArr [i + 3] = n.atlasY;
				vArr [i + 3] = n.atlasPage;
			}
		}

		uvBuffer = Tools.toFloatBuffer(ByteBuffer.allocateDirect(tArr.length * Float.BYTES));
		uvBuffer.put(tArr);
		uvBuffer.position(0);
		
		positionBuffer = Tools.toFloatBuffer(ByteBuffer.allocateDirect(vArr.length * Float.BYTES));
		positionBuffer.put(vArr);
		positionBuffer.position(0);
	}
}
