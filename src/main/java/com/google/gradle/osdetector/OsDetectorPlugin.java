/*
 * Gradle plugin that, when applied, adds an extension named "osdetector" to the project.
 */
package com.google.gradle.osdetector;

import org.gradle.api.Plugin;
import org.gradle.api.Project;

/** Configures the extension. */
public class OsDetectorPlugin implements Plugin<Project> {

  @Override
  public void apply(Project project) {
    // Gradle builds the OsDetector instance, passing the project as its constructor argument.
    project.getExtensions().create("osdetector", OsDetector.class, project);
  }
}
