package app.sleep.color;

/**
 * Pairs a sleep stage code with its ratio; fields are public and mutable.
 */
public class SleepStageEntry {
    public int stage;
    public float ratio;

    public SleepStageEntry(int stage, float ratio) {
        this.stage = stage;
        this.ratio = ratio;
    }

    /** A stage with its length in whole minutes (the home card's records). */
    public SleepStageEntry(int stage, int minutes) {
        this(stage, (float) minutes);
    }

    public int getStage() {
        return stage;
    }

    public float getRatio() {
        return ratio;
    }
}
