package unnamed;

public class QuestListReader {
}
