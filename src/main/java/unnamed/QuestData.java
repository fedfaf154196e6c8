package unnamed;

// g4 shell
public class QuestData {
}
