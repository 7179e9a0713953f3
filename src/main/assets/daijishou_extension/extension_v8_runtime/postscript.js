// Runs after the entry: the manager moves the extension through its lifecycle with these calls; a
// handler the entry didn't set does nothing.
['Create', 'Start', 'Resume', 'Pause', 'Stop', 'Destroy', 'LowMemory', 'TrimMemory'].forEach((name) => {
    extension[`_callOn${name}`] = (...args) => extension[`on${name}`]?.(...args);
});
