// Runs in an extension's runtime after the common bootstrap: the entry named by the manifest is loaded
// as a CommonJS module, every module the extension loads passes the sanitizer first, and the entry
// sets its lifecycle handlers (onCreate, onStart, onResume, onPause, onStop, onDestroy, onLowMemory,
// onTrimMemory) on the extension object.
globalThis.extension = {};
(() => {
    const Module = require('module');
    const moduleCompile = Module.prototype._compile;
    Module.prototype._compile = function (content, filename) {
        extensionSanitizerManager.check(content);
        return moduleCompile.call(this, content, filename);
    };
    require(`${installedDirectory}/${me.entry}`);
})();
