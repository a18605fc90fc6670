/*
 * Dagger factory whose get creates a new LegacyExerciseRepository on every call, while
 * InstanceHolder.INSTANCE holds the one shared factory instance.
 */
package app.di2;

import app.exercise.legacy.LegacyExerciseRepository;
import dagger.internal.Factory;

public final class LegacyExerciseRepositoryProvider implements Factory {
  @Override
  public Object get() {
    return new LegacyExerciseRepository();
  }

  public static final class InstanceHolder {
    public static final LegacyExerciseRepositoryProvider INSTANCE = new LegacyExerciseRepositoryProvider();
  }
}
