package unnamed;

/**
 * A ranking the map server sends (ten names with their points): printed in the chat under its
 * title, as ChunkWriter prints the alchemist and blacksmith rankings.
 */
public class RankingWindow {
    public static void show(String title, String[] names, int[] points, int ownRank) {
        ChunkWriter.printRanking(title, names, points, ownRank);
    }
}
