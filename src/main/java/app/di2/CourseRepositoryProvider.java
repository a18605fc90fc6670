package app.di2;

import app.course.CourseRepository2;
import dagger.internal.Factory;

/**
 * get returns a new CourseRepository2 on every call, not a cached one.
 */
public final class CourseRepositoryProvider implements Factory {
  @Override
  public Object get() {
    return new CourseRepository2();
  }

  public static final class InstanceHolder {
    public static final CourseRepositoryProvider INSTANCE = new CourseRepositoryProvider();
  }
}
