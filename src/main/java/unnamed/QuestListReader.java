package unnamed;

public class QuestListReader implements ChunkReader {
}
