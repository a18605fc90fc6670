package app.di2;

import app.exercise.legacy.LegacyExerciseRepository;
import fv.a_2;

/**
 * Each call to get constructs a separate LegacyExerciseRepository instance.
 */
public final class LegacyExerciseRepositoryProvider implements a_2 {
  @Override
  public Object get() {
    return new LegacyExerciseRepository();
  }

  public static final class InstanceHolder {
    public static final LegacyExerciseRepositoryProvider INSTANCE = new LegacyExerciseRepositoryProvider();
  }
}
