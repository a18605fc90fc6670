package app.di2;

import app.course.ContentfulCourseRepository;
import dagger.internal.Factory;

/**
 * get returns a new ContentfulCourseRepository on every call, not a cached one.
 */
public final class CourseRepositoryProvider implements Factory {
  @Override
  public Object get() {
    return new ContentfulCourseRepository();
  }

  public static final class InstanceHolder {
    public static final CourseRepositoryProvider INSTANCE = new CourseRepositoryProvider();
  }
}
